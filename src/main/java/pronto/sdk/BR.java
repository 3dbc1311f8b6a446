/*
 * Holds int ids for bindable properties used with androidx data binding. Each name gets a distinct
 * value, numbered from 0 in alphabetical order of the names. Code that reports a property change
 * passes one of these ints. The reverse lookup in DataBinderMapperImpl only covers id 0.
 */
package pronto.sdk;

public class BR {
  /**
   * _all is 0 and sorts first. In androidx data binding, a change reported with id 0 means every
   * property may have changed, not just one.
   */
  public static final int _all = 0;

  /**
   * The remaining ids run from 1 with no gaps. Inserting a new name in alphabetical order would
   * shift every id after it, so a raw number saved elsewhere would then point at a different
   * property.
   */
  public static final int agreedToTermsErrorText = 1;

  public static final int alpha = 2;

  public static final int batteryIcon = 3;

  public static final int batteryPercentage = 4;

  public static final int buttonText = 5;

  public static final int checkedVisibility = 6;

  public static final int crank = 7;

  public static final int crankLength = 8;

  public static final int crankValueString = 9;

  public static final int descriptionText = 10;

  public static final int device1Name = 11;

  public static final int email = 12;

  public static final int emailErrorText = 13;

  public static final int enabled = 14;

  public static final int error = 15;

  public static final int errorText = 16;

  public static final int errorTextVisibility = 17;

  public static final int errorVisibility = 18;

  public static final int firmwareVersion = 19;

  public static final int gain = 20;

  public static final int id = 21;

  public static final int indeterminate = 22;

  public static final int linkedSerialNumber = 23;

  public static final int linkedVisibility = 24;

  public static final int loaderState = 25;

  public static final int loaderVisibility = 26;

  public static final int loginTextVisibility = 27;

  public static final int name = 28;

  public static final int nameErrorText = 29;

  public static final int passordImeOption = 30;

  public static final int password = 31;

  public static final int passwordErrorText = 32;

  public static final int passwordVisibility = 33;

  public static final int percentage = 34;

  public static final int progressPercentage = 35;

  public static final int progressText = 36;

  public static final int progressVisibility = 37;

  public static final int refreshVisibility = 38;

  public static final int registerTextVisibility = 39;

  public static final int retryVisibility = 40;

  public static final int scanProgressVisibility = 41;

  public static final int serialNumber = 42;

  public static final int side = 43;

  public static final int sideIcon = 44;

  public static final int sideVisibility = 45;

  public static final int stateVisibility = 46;

  public static final int textVisibility = 47;

  public static final int title = 48;

  public static final int titleText = 49;

  public static final int updatePowerGainVisibility = 50;

  public static final int updateVisible = 51;

  public static final int userNameVisibility = 52;

  public static final int username = 53;

  public static final int usernameErrorText = 54;

  public static final int viewModel = 55;

  public static final int warningVisibility = 56;

  /**
   * zeroOffsetVisibility has the highest id, 57, so the ids span 58 values counting _all.
   */
  public static final int zeroOffsetVisibility = 57;
}
