/*
 * Adapts Android's callback-based BLE GATT client to RxJava. Each read, write or notification
 * setup is wrapped in a BleAction that holds the work and a BehaviorSubject, is queued when its
 * Observable is subscribed, and runs one at a time. addToQueue and next keep a single active
 * action, and each GATT callback reports a value or a GattException to that action's subject
 * before calling next() to start the next waiting one. create builds a dynamic proxy for an
 * interface of BLESpec-annotated methods returning Observable, and routes each call to a read, an
 * indication setup or a write. Connection, discovery and incoming notifications go straight to
 * listeners and bypass the queue.
 */
package com.telnetro.iq2.bluetooth.old;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.telnetro.iq2.bluetooth.BleLog;
import com.telnetro.iq2.bluetooth.ByteUtils;
import com.telnetro.iq2.bluetooth.old.annotation.BLESpec;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Stack;
import java.util.UUID;

public class LocalBluetoothGatt extends BluetoothGattCallback {

    private static final Scheduler sDefaultObserveScheduler = AndroidSchedulers.mainThread();
    private static final Scheduler sDefaultSubscribeScheduler = Schedulers.io();
    private static final String TAG = "LocalBluetoothGatt";
    /**
     * The standard Client Characteristic Configuration descriptor (0x2902), which a client writes
     * to switch a characteristic's notifications or indications on.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Used as LIFO: when several actions wait, the one queued last runs first. For example, with X
     * active, queuing A and then B means B runs as soon as X's callback calls next(), and A runs
     * after B.
     */
    private final Stack<BleAction> mActionQueue = new Stack<>();
    private final LocalBluetoothDevice.onDeviceConnectedListener mOnDeviceConnectedListener;
    private final LocalBluetoothDevice.onDeviceConnectionErrorListener mOnDeviceConnectionErrorListener;
    private final LocalBluetoothDevice.onDeviceDisconnectedListener mOnDeviceDisconnectedListener;
    private LocalBluetoothDevice.onDeviceReceivedNotifyListener mOnDeviceReceivedNotifyListener;
    private BluetoothGatt mGatt;
    /**
     * The action whose GATT callback is awaited. The callbacks read it from a binder thread, while
     * addToQueue and next set it under the lock; it is null only when nothing is running.
     */
    private volatile BleAction mActiveAction;

    /**
     * The connected, disconnected and error listeners are fixed here; only the notify listener can
     * be swapped later through its setter. setGatt must run before any method that touches mGatt.
     */
    LocalBluetoothGatt(LocalBluetoothDevice.onDeviceConnectedListener onDeviceConnectedListener, LocalBluetoothDevice.onDeviceDisconnectedListener onDeviceDisconnectedListener, LocalBluetoothDevice.onDeviceConnectionErrorListener onDeviceConnectionErrorListener, LocalBluetoothDevice.onDeviceReceivedNotifyListener onDeviceReceivedNotifyListener) {
        this.mOnDeviceConnectedListener = onDeviceConnectedListener;
        this.mOnDeviceConnectionErrorListener = onDeviceConnectionErrorListener;
        this.mOnDeviceDisconnectedListener = onDeviceDisconnectedListener;
        this.mOnDeviceReceivedNotifyListener = onDeviceReceivedNotifyListener;
    }

    public void setOnDeviceReceivedNotifyListener(LocalBluetoothDevice.onDeviceReceivedNotifyListener onDeviceReceivedNotifyListener) {
        mOnDeviceReceivedNotifyListener = onDeviceReceivedNotifyListener;
    }

    public String getAddress() {
        // Needs setGatt to have run, as mGatt is dereferenced directly.
        return mGatt.getDevice().getAddress();
    }

    void clearQueue() {
        // Drops only the waiting actions; mActiveAction is left as it is, so its callback still
        // reports to it and then calls next() on the emptied stack.
        mActionQueue.clear();
    }

    void setGatt(BluetoothGatt gatt) {
        mGatt = gatt;
    }

    public void disconnect() {
        // Android reports the result through onConnectionStateChange with STATE_DISCONNECTED,
        // which is where the disconnected listener fires.
        mGatt.disconnect();
        BleLog.info("DISCONNECT");
    }

    /**
     * Returns null whenever setCharacteristicIndicator does, for example for a field without
     * BLESpec or whose service is not yet discovered. Otherwise each subscription queues the
     * action, with no return type attached.
     */
    private Observable<BluetoothGattDescriptor> setCharacteristicIndicatorObservable(Field field, BLESpec bleSpec) {
        final Action action = setCharacteristicIndicator(field);
        if (action == null) return null;
        final BehaviorSubject<BluetoothGattDescriptor> subject = BehaviorSubject.create();
        return subject.doOnSubscribe(disposable -> {
            addToQueue(new BleAction<>(action, subject, bleSpec.format(), null));
        });
    }

    /**
     * Looks the service and characteristic up in mGatt's discovered set, so discovery must have
     * finished first. On a miss it logs and returns null rather than an Observable, and create
     * hands that null back as the proxy method's result.
     */
    public Observable<Integer> setCharacteristicIndicationObservable(final String serviceId, final String characteristicId) {
        final BluetoothGattService service = mGatt.getService(UUID.fromString(serviceId));
        if (service == null) {
            Log.e(TAG, String.format(Locale.US, "could not register for notifications. Service %s not found", serviceId));
            return null;
        }
        final BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(characteristicId));
        if (characteristic == null) {
            Log.e(TAG, String.format(Locale.US, "could not register for notifications. Characteristic %s, not found on service %s", characteristicId, serviceId));
            return null;
        }

        final BehaviorSubject<Integer> subject = BehaviorSubject.create();
        // Writes ENABLE_INDICATION_VALUE, or ENABLE_NOTIFICATION_VALUE when the characteristic
        // cannot indicate, to its client configuration descriptor. The write ends in
        // onDescriptorWrite, which emits a status and runs next(). Without that descriptor, or when
        // the write is not started, the action throws and next() hands the error to the subject.
        final Action action = () -> {
            mGatt.setCharacteristicNotification(characteristic, true);
            final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) throw new Exception("Characteristic has no client configuration descriptor");
            Log.i(TAG, String.format("enabling notifications for descriptor %s", descriptor.getUuid()));
            descriptor.setValue((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0 ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!mGatt.writeDescriptor(descriptor)) throw new Exception("Descriptor write not started");
        };

        // Nothing is written until someone subscribes, and each subscription queues the descriptor
        // write once more. The subject receives the GATT status, GATT_SUCCESS (0) on success.
        return subject.doOnSubscribe(disposable -> addToQueue(new BleAction<>(
                action,
                subject,
                BluetoothGattCharacteristic.FORMAT_UINT8,
                Integer.class
        )));
    }

    /**
     * Returns null to mean the field is skipped. Only a field whose spec can indicate and whose
     * service and characteristic are both found yields an action.
     */
    private Action setCharacteristicIndicator(Field field) {
        BLESpec bleSpec = field.getAnnotation(BLESpec.class);
        // If not annotated ignore this field
        if (bleSpec == null) return null;
        // If we can't indicate then ignore this field
        if (!bleSpec.canIndicate()) return null;
        BluetoothGattService service = mGatt.getService(UUID.fromString(bleSpec.serviceId()));
        // If service not found start a new service discovery
        if (service == null) {
            // Discovery completes in onServicesDiscovered, which calls the connected listener
            // again.
            mGatt.discoverServices();
            return null;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(bleSpec.characteristic()));
        // If characteristic not found ignore this field
        if (characteristic == null) return null;

        // The returned action does nothing
        return () -> {
        };
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d(TAG, String.format("onDescriptorWrite: %s", descriptor.getUuid()));
            // The emitted value is the status, so a success emits GATT_SUCCESS.
            mActiveAction.mSubject.onNext(status);
        } else {
            final GattException error = new GattException(status, "Error while writing Descriptor");
            mActiveAction.mSubject.onError(error);
        }
        // Runs only after the subject has its result, so the next queued operation never overlaps
        // this one on the single GATT connection.
        next();
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        Log.d(TAG, "onDescriptorRead: ");
        if (status == BluetoothGatt.GATT_SUCCESS) {

            Log.d(TAG, String.format("onDescriptorRead: %s", descriptor.getUuid()));
            // As with descriptor writes, a success emits the status, not the descriptor's value.
            mActiveAction.mSubject.onNext(status);
        } else {

            final GattException error = new GattException(status, "Error while reading Descriptor");
            mActiveAction.mSubject.onError(error);
        }
        next();
    }


    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        Log.d(TAG, String.format("onCharacteristicWrite: %s", characteristic.getUuid()) + " status: " + status);
        // Converts the value the characteristic now holds, which is the one just written. The
        // active action's format and return type decide the conversion. A value that cannot be
        // converted is reported as an error, as RxJava takes no null.
        Object value = status == BluetoothGatt.GATT_SUCCESS ? readValue(characteristic, mActiveAction.mFormat, mActiveAction.mReturnType) : null;
        if (value != null) {
            String log = value instanceof byte[] ? ByteUtils.toBitString((byte[]) value, 8) : value.toString();
            Log.d(TAG, String.format("onCharacteristicWrite: %s, value: %s", characteristic.getUuid(), log));
            // The subject gets the converted value but is not completed, so a subscriber stays
            // subscribed after this value.
            mActiveAction.mSubject.onNext(value);
        } else {
            // When the status was success but readValue gave null, this error still carries
            // GATT_SUCCESS as its status.
            final GattException error = new GattException(status, String.format("Error while writing Characteristic %s", characteristic.getUuid()));
            mActiveAction.mSubject.onError(error);
        }
        next();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);

        StringBuilder valueStringBuilder = new StringBuilder();
        // Android invokes this for each notification or indication from the peripheral once it has
        // been enabled by a descriptor write.
        byte[] value = characteristic.getValue();
        for (byte aValue : value) {
            // Each byte is shown as two hex digits, so {0x01, (byte) 0xFF} logs as "0x01 0xFF ".
            valueStringBuilder.append(String.format("0x%02X ", aValue));
        }
        Log.i(TAG, "onCharacteristicChanged value [" + valueStringBuilder + "]");

        // Neither reads nor advances the action queue, so a notification can arrive while an
        // operation is active without disturbing it.
        mOnDeviceReceivedNotifyListener.onNotifyReceived(characteristic.getValue());
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        // A value that cannot be converted is reported as an error, as RxJava takes no null.
        Object value = status == BluetoothGatt.GATT_SUCCESS ? readValue(characteristic, mActiveAction.mFormat, mActiveAction.mReturnType) : null;
        if (value != null) {
            String log = value instanceof byte[] ? ByteUtils.toBitString((byte[]) value, 8) : value.toString();
            Log.d(TAG, String.format("Characteristic %s value %s", characteristic.getUuid(), log));
            mActiveAction.mSubject.onNext(value);
        } else {
            final GattException error = new GattException(status, String.format("Error while reading Characteristic %s", characteristic.getUuid()));
            mActiveAction.mSubject.onError(error);
        }
        // Also runs after an error, so a failed read does not hold up the waiting actions.
        next();
    }

    @SuppressWarnings("unchecked")
    private <T> T readValue(BluetoothGattCharacteristic characteristic, int format, Type returnType) {
        try {
            // Shared empty result for the byte-typed branches when the characteristic holds no
            // bytes.
            final byte[] byteArray = new byte[]{};
            if (returnType.equals(byte[].class)) {
                // Returned as is, so a characteristic with no value yields null, and the caller
                // reports that as an error.
                return (T) characteristic.getValue();
            } else if (returnType.equals(String.class)) {
                if (characteristic.getValue() == null || characteristic.getValue().length == 0) {
                    // An empty or missing value becomes "" instead of null, so a read of an empty
                    // string characteristic succeeds.
                    return (T) "";
                }
                // Decodes the whole value from offset 0.
                return (T) characteristic.getStringValue(0);
            } else if (returnType.equals(int.class) || returnType.equals(Integer.class)) {
                if (characteristic.getValue() == null || characteristic.getValue().length == 0) {
                    // With no bytes, an integer read succeeds with 0 instead of failing.
                    return (T) new Integer(0);
                }
                // Decodes at offset 0 in the spec's format, little-endian for multi-byte formats.
                // For example, FORMAT_UINT16 on {0x10, 0x27} gives 0x10 + 0x27 * 256 = 10000.
                // Android returns null when the value is shorter than the format, which the caller
                // reports as an error.
                return (T) characteristic.getIntValue(format, 0);
            } else if (returnType.equals(float.class) || returnType.equals(Float.class)) {
                if (characteristic.getValue() == null || characteristic.getValue().length == 0) {
                    // Same empty-value fallback as for integers, giving 0.0.
                    return (T) new Float(0);
                }
                // Decodes at offset 0 in the spec's format.
                return (T) characteristic.getFloatValue(format, 0);
            } else if (returnType.equals(GenericArrayType.class) && (returnType.equals(byte[].class) || returnType.equals(Byte[].class))) {
                if (characteristic.getValue() == null || characteristic.getValue().length == 0) {
                    return (T) byteArray;
                }
                return (T) characteristic.getValue();
            } else if (returnType.equals(byte.class) || returnType.equals(Byte.class)) {
                if (characteristic.getValue() == null || characteristic.getValue().length == 0) {
                    // A Byte return type receives a byte array: the empty one here, or all the
                    // bytes below.
                    return (T) byteArray;
                }
                return (T) characteristic.getValue();
            } else {
                // Any other return type receives the raw bytes.
                return (T) characteristic.getValue();
            }
        } catch (Exception e) {
            // Any conversion failure is logged and turned into null, which the calling callback
            // reports as a GattException.
            Log.e(TAG, "getCharacteristicObservable: ", e);
            return null;
        }
    }

    /**
     * The connected listener fires only here, after a successful discovery; a failed one goes to
     * the connection error listener. setCharacteristicIndicator can start a rediscovery, so it may
     * fire more than once per connection.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // A failed discovery also returns early, so the connected listener is not called for it.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            mOnDeviceConnectionErrorListener.onDeviceConnectionError();
            return;
        }
        // Logs each discovered service and characteristic pair to both BleLog and logcat.
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                BleLog.debug(String.format(Locale.US, "discovered service: %s, characteristic: %s", service.getUuid(), characteristic.getUuid()));
                Log.d(TAG, "onServicesDiscovered: " + service.getUuid().toString() + " | " + characteristic.getUuid().toString());
            }
        }
        mOnDeviceConnectedListener.onDeviceConnected(this);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // Only newState decides what happens; the status argument is not checked.
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                BleLog.debug("CONNECTED");
                // The connected listener is not called here but in onServicesDiscovered, so
                // listeners see a connection only once its services can be looked up.
                gatt.discoverServices();
                break;
            case BluetoothProfile.STATE_CONNECTING:
                BleLog.debug("CONNECTING");
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                BleLog.debug("DISCONNECTED");
                // The action queue and the active action are left untouched here.
                mOnDeviceDisconnectedListener.onDeviceDisconnected(this);
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                BleLog.debug("DISCONNECTING");
                break;
        }
    }

    public <T> Observable<T> getCharacteristicObservable(final BluetoothGattCharacteristic characteristic, final int format, Type returnType) {
        Log.d(TAG, "getCharacteristicObservable: ");
        final BehaviorSubject<T> subject = BehaviorSubject.create();
        final Action action = () -> {
            BleLog.info(String.format(Locale.US, "READ  characteristic %s", characteristic.getUuid()));
            // When Android refuses to start the read, the throw reaches next(), which errors this
            // subject and moves on. Otherwise the result arrives in onCharacteristicRead.
            if (!mGatt.readCharacteristic(characteristic)) throw new Exception("Read not started");
        };
        // Nothing is read until subscription, and every subscription queues one more read.
        return subject.doOnSubscribe(disposable -> addToQueue(new BleAction<>(action, subject, format, returnType)));
    }


    private <T> Observable<T> writeCharacteristicObservableInternal(BluetoothGattCharacteristic characteristic, BLESpec bleSpec, Object value, Type returnType) {
        final BehaviorSubject<T> subject = BehaviorSubject.create();
        final Action action = () -> {
            if (value == null) {
                BleLog.info(String.format(Locale.US, "WRITE characteristic %s [null]", characteristic.getUuid()));
                Log.d(TAG, "writeCharacteristicObservableInternal: Nulling value ");
                // A null argument is written as an empty byte array.
                characteristic.setValue(new byte[]{});
            } else {
                Log.d(TAG, "writeCharacteristicObservableInternal: " + value.toString());
                if (value.getClass().equals(String.class)) {
                    BleLog.info(String.format(Locale.US, "WRITE characteristic %s [%s]", characteristic.getUuid(), ByteUtils.toBitString(((String) value).getBytes(), 8)));
                    characteristic.setValue((String) value);
                } else if (value.getClass().equals(int.class) || value.getClass().equals(Integer.class)) {
                    // The log shows only the low byte. For example, 300 logs as 44 (300 - 256),
                    // while setValue writes the full int in bleSpec.format().
                    BleLog.info(String.format(Locale.US, "WRITE characteristic %s [%s]", characteristic.getUuid(), ByteUtils.toBitString(new byte[]{((Integer) value).byteValue()}, 8)));
                    characteristic.setValue(((Integer) value).intValue(), bleSpec.format(), 0);
                } else if (value.getClass().equals(float.class) || value.getClass().equals(Float.class)) {
                    BleLog.info(String.format(Locale.US, "WRITE characteristic %s [%s]", characteristic.getUuid(), ByteUtils.toBitString(new byte[]{((Float) value).byteValue()}, 8)));
                    // The float is rounded to an int before writing, so 2.6f is written as 3 in
                    // the spec's format, while the log shows (byte) 2.6f, which is 2.
                    characteristic.setValue(Math.round(((Float) value).floatValue()), bleSpec.format(), 0);
                } else if (value.getClass().equals(byte[].class) || value.getClass().equals(Byte[].class)) {
                    // A Byte[] is unboxed first, as it cannot be cast to byte[].
                    final byte[] bytes = value instanceof byte[] ? (byte[]) value : new byte[((Byte[]) value).length];
                    for (int i = 0; value instanceof Byte[] && i < bytes.length; i++) {
                        bytes[i] = ((Byte[]) value)[i];
                    }
                    BleLog.info(String.format(Locale.US, "WRITE characteristic %s [%s]", characteristic.getUuid(), ByteUtils.toBitString(bytes, 8)));
                    // The byte array is written whole, with no format applied.
                    characteristic.setValue(bytes);
                } else if (value.getClass().equals(byte.class) || value.getClass().equals(Byte.class)) {
                    BleLog.info(String.format(Locale.US, "WRITE characteristic %s [%s]", characteristic.getUuid(), ByteUtils.toBitString(new byte[]{(Byte) value}, 8)));
                    // A single byte is written as a one-byte array.
                    characteristic.setValue(new byte[]{(Byte) value});
                } else {
                    // The throw leaves the action before writeCharacteristic, so no callback
                    // follows. next() hands it to the subject and starts the next queued action.
                    throw new Exception("Writing unknown type: " + value.getClass().toString());
                }
            }
            // The value was set on the characteristic object above, so this call sends it;
            // completion and the echoed value arrive in onCharacteristicWrite.
            if (!mGatt.writeCharacteristic(characteristic)) throw new Exception("Write not started");
        };
        // The spec's format and the method's return type travel with the action so that
        // onCharacteristicWrite can convert the written value back.
        return subject.doOnSubscribe(disposable -> addToQueue(new BleAction<>(action, subject, bleSpec.format(), returnType)));
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Every call to a proxied method goes through this handler, which checks the method's
        // declaration and spec on each call rather than once. A checked exception thrown here
        // reaches the caller wrapped in UndeclaredThrowableException, unless the interface method
        // declares it.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) -> {
            // Only an exact Observable return type passes; a subtype or any other type is
            // rejected.
            if (method.getReturnType() != Observable.class) throw new Exception("Method return type needs to be a Observable");
            // The cast needs a declared type argument, so a raw Observable return type fails here
            // with ClassCastException.
            final ParameterizedType genericReturnType = (ParameterizedType) method.getGenericReturnType();
            // The single type argument becomes the conversion target in readValue, for example
            // String.class for Observable<String>.
            final Type returnType = genericReturnType.getActualTypeArguments()[0];
            final BLESpec bleSpec = method.getAnnotation(BLESpec.class);
            if (bleSpec == null)
                throw new Exception("Method missing BLESpec");
            // Looked up on each call, so calls made before discovery finishes fail, and later
            // calls can succeed.
            final BluetoothGattService bluetoothGattService = mGatt.getService(UUID.fromString(bleSpec.serviceId()));
            if (bluetoothGattService == null) {
                BehaviorSubject subject = BehaviorSubject.<T>create();
                // This miss comes back as an already-errored subject, so subscribers get the error
                // at once and nothing is queued, unlike the spec checks below, which throw from
                // the proxy call.
                subject.onError(new Exception("Services not discovered yet"));
                return subject;
            }
            final BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString(bleSpec.characteristic()));
            if (characteristic == null) {
                BehaviorSubject subject = BehaviorSubject.<T>create();
                subject.onError(new Exception("Characteristic not found"));
                return subject;
            }
            Log.d(TAG, String.format("Method : %s [Service:%s][Characteristic:%s]", method.getName(), bleSpec.serviceId(), bleSpec.characteristic()));
            // Any method whose name starts with "get" is treated as a read. This check comes
            // before the notify check, so a getter whose spec can both read and notify reads
            // instead of enabling indications.
            if (method.getName().startsWith("get")) {
                if (!bleSpec.canRead()) throw new Exception("Can't read the characteristic");
                // Reads ignore the call's arguments.
                return getCharacteristicObservable(characteristic, bleSpec.format(), returnType);
            }
            if (bleSpec.canNotify()) {
                // The indication path ignores the declared return type and emits the Integer
                // status from onDescriptorWrite.
                return setCharacteristicIndicationObservable(bleSpec.serviceId(), bleSpec.characteristic());
            }
            // Past this point the call is a write, which takes exactly one argument.
            // args is null when the method has no parameters.
            if (args != null && args.length > 1)
                throw new Exception("Setter method can only have one parameter");
            else if (args == null || args.length == 0) {
                // A parameterless non-getter without notify ends here.
                throw new Exception("Setter method needs to have one parameter");
            }
            if (bleSpec.canWrite()) {
                // The single argument's runtime class picks the encoding inside
                // writeCharacteristicObservableInternal.
                return writeCharacteristicObservableInternal(characteristic, bleSpec, args[0], returnType);
            }
            // Reached for a one-argument method whose spec allows neither reading through a get
            // name, nor notify, nor write.
            throw new Exception("Can't write the characteristic");
        });
    }

    /**
     * A newly queued action starts at once only when no action is active; otherwise it waits until
     * the active action's GATT callback runs next(). Callbacks report to the active action. Both
     * methods hold the lock, as callbacks run on a binder thread.
     */
    @SuppressWarnings("unchecked")
    private synchronized void addToQueue(BleAction action) {
        mActionQueue.push(action);
        // Restarts the queue once it has drained. While an action is active, its callback pulls
        // the next one instead.
        if (mActiveAction == null) next();
    }

    /**
     * Pops the newest queued action, makes it the active one and runs it. If run() throws, the
     * error goes to that action's subject and the next queued action starts. With an empty stack
     * no action is active.
     */
    private synchronized void next() {
        if (mActionQueue.empty()) {
            mActiveAction = null;
            return;
        }
        // This action stays active until its callback calls next(), or until run() throws.
        mActiveAction = mActionQueue.pop();
        try {
            mActiveAction.mAction.run();
        } catch (Exception e) {
            Log.e(TAG, "addToQueue: ", e);
            mActiveAction.mSubject.onError(e);
            // Each failing action in a row adds one level of recursion before a working action or
            // an empty stack stops it.
            next();
        }
    }

    /**
     * Keeps the GATT status code next to the message so subscribers can tell which status made the
     * operation fail.
     */
    public static final class GattException extends Exception {

        private final int status;
        private final String message;

        public GattException(int status, String message) {
            this.status = status;
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String getMessage() {
            // Returns the message kept in this class, since none is passed to the Exception
            // constructor.
            return message;
        }
    }

    /**
     * One queued GATT operation: the work to run and the subject its callback reports to. Format
     * and return type guide readValue in the characteristic callbacks, while the descriptor
     * callbacks use neither.
     */
    private class BleAction<T> {

        private final Action mAction;
        private final Subject<T> mSubject;
        private final int mFormat;
        private final Type mReturnType;

        public BleAction(Action action, Subject<T> subject,
                         int format, Type returnType) {
            mAction = action;
            mSubject = subject;
            mFormat = format;
            mReturnType = returnType;
        }
    }
}
