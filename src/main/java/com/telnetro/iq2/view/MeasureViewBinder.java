/*
 * Connects MeasureView to two-way data binding on android:value: the setter pushes a bound value
 * in, the listener adapter reports drags, and the inverse adapter reads getValue back.
 */
package com.telnetro.iq2.view;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class MeasureViewBinder {
  @InverseBindingAdapter(attribute = "android:value") public static int getValue(MeasureView view) {
    return view.getValue();
  }

  @BindingAdapter("android:valueAttrChanged")
  public static void setListener(MeasureView view, final InverseBindingListener listener) {
    if (listener != null) {
      view.setValueChangedListener(new MeasureView.ValueChangedListener() {
        @Override public void onValueChanged(int newValue) {
          listener.onChange();
        }
      });
    }
  }

  @BindingAdapter("android:value")
  public static void  setValue(MeasureView view, int value) {
    // Skipping equal values avoids resetting the origin and scroll offset when binding writes back
    // the value it just read.
    if (view.getValue() != value) {
      view.setValue(value);
    }
  }
}
