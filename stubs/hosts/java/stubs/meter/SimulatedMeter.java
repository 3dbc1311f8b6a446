/*
 * Host stand-in: a plain stand-in for a device, not its firmware. One pedal of a BLE power meter,
 * simulated on Robolectric's Bluetooth shadows. It advertises the Cycling Power service 0x1818
 * under the name prefix the app scans for plus its serial, at a fixed address, accepts any number
 * of connections, offers the GATT table the app requires, decodes every write into its own state
 * and encodes every reply from that state: reads (battery, firmware, serial, name, error code),
 * Control Point commands answered by an indication [20 op status data...], the power-gain command
 * on the config characteristic answered by a notification [op 1A float32 big-endian].
 * Indications and notifications go out only while the client has them switched on in the CCCD.
 * Use: new SimulatedMeter(address, serial) once the application is up (serial ending L or R).
 */
package stubs.meter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Wires one meter into Robolectric's shadows: the constructor registers a scan result and a
 * connection interceptor. accept builds a fresh GATT table for each link. A client's writes reach
 * the public state through Attr.setValue, which posts them to the main looper.
 */
public class SimulatedMeter {
  static final String VENDOR = "-C7F4-5794-C946-54C09BAA0F71";
  static final UUID CCCD = sig(0x2902);

  public final String address;
  public final String serial;
  // State, changed by the client's writes or by the test as the rider would change it.
  public int battery = 87;
  public String firmware = "1.2.0";
  public int errorCode;
  public int crankHalfMm = 340;
  public int measuredOffset = 17;
  public int zeroOffset;
  public float powerGain = 1.0f;
  public String role = "";
  public String pairSerial = "";
  /** The meter answers writes with an ATT error. */
  public boolean refuseWrites;
  /** A characteristic this meter does not offer (an older or broken firmware), or null. */
  public UUID missing;
  public int connections;

  private final Handler radio = new Handler(Looper.getMainLooper());
  private BluetoothGatt gatt;

  public SimulatedMeter(String address, String serial) {
    this.address = address;
    this.serial = serial;
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
    BluetoothDevice device = adapter.getRemoteDevice(address);
    ShadowBluetoothDevice shadow = Shadow.extract(device);
    shadow.setName(name());
    shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
    shadow.setGattConnectionInterceptor(this::accept);
    ((ShadowBluetoothLeScanner) Shadow.extract(adapter.getBluetoothLeScanner())).addScanResult(
        new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -55,
            SystemClock.elapsedRealtimeNanos()));
  }

  public String name() {
    return "IQ2PWR" + serial;
  }

  public boolean isConnected() {
    return gatt != null && ((ShadowBluetoothGatt) Shadow.extract(gatt)).isConnected();
  }

  /** Flags, the complete list of 16-bit service UUIDs (0x1818) and the complete local name. */
  private byte[] advertisement() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {2, ScanRecord.DATA_TYPE_FLAGS, 0x06,
        3, ScanRecord.DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE, 0x18, 0x18});
    byte[] name = name().getBytes(StandardCharsets.UTF_8);
    out.write(name.length + 1);
    out.write(ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE);
    out.writeBytes(name);
    return out.toByteArray();
  }

  /** A client opened a GATT link: build this session's table and report the link as up. */
  private void accept(BluetoothGatt g) {
    gatt = g;
    connections++;
    ShadowBluetoothGatt shadow = Shadow.extract(g);
    if (refuseWrites) shadow.setWriteCharacteristicResult(BluetoothGatt.GATT_WRITE_NOT_PERMITTED);
    Attr cp = new Attr(sig(0x2A66), Attr.W | Attr.IND, null, null);
    Attr config = new Attr(vendor(0xCF), Attr.W | Attr.NOT, null, null);
    cp.onWrite = v -> controlPoint(cp, v);
    config.onWrite = v -> config(config, v);
    BluetoothGattService[] services = {
      service(sig(0x1818), cp),
      service(UUID.fromString("D07314C8" + VENDOR),
          new Attr(vendor(0xC9), Attr.W, null, v -> role = text(v)),
          new Attr(vendor(0xCA), Attr.W, null, v -> pairSerial = text(v)),
          new Attr(vendor(0xCB), Attr.R, () -> le16(zeroOffset), null),
          new Attr(vendor(0xCC), Attr.R, () -> le16(errorCode), null),
          config),
      service(sig(0x180F), new Attr(sig(0x2A19), Attr.R, () -> new byte[] {(byte) battery}, null)),
      service(sig(0x180A),
          new Attr(sig(0x2A25), Attr.R, () -> bytes(serial), null),
          new Attr(sig(0x2A26), Attr.R, () -> bytes(firmware), null)),
      service(sig(0x1800), new Attr(sig(0x2A00), Attr.R, () -> bytes(name()), null)),
    };
    for (BluetoothGattService s : services) {
      shadow.addDiscoverableService(s);
      for (BluetoothGattCharacteristic c : s.getCharacteristics()) shadow.allowCharacteristicNotification(c);
    }
    radio.post(() -> shadow.notifyConnection(address));
  }

  private BluetoothGattService service(UUID uuid, Attr... attrs) {
    BluetoothGattService s = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    for (Attr a : attrs) if (!a.getUuid().equals(missing)) s.addCharacteristic(a);
    return s;
  }

  /** Cycling Power Control Point: 04 lo hi sets the crank length (half mm), 05 reads it, 0C calibrates. */
  private void controlPoint(Attr cp, byte[] v) {
    int op = v.length > 0 ? v[0] & 0xFF : -1;
    byte[] data = new byte[0];
    boolean ok = true;
    if (op == 0x04 && v.length == 3) {
      crankHalfMm = (v[1] & 0xFF) | (v[2] & 0xFF) << 8;
    } else if (op == 0x05) {
      data = le16(crankHalfMm);
    } else if (op == 0x0C) {
      zeroOffset = measuredOffset;
      data = le16(zeroOffset);
    } else {
      ok = false;
    }
    ByteBuffer reply = ByteBuffer.allocate(3 + data.length).put((byte) 0x20).put((byte) op);
    cp.send(reply.put((byte) (ok ? 0x01 : 0x02)).put(data).array());
  }

  /** Config: 80 1A f32 sets the power gain, 00 1A reads it; both are answered with the gain. */
  private void config(Attr config, byte[] v) {
    if (v.length < 2 || v[1] != 0x1A) return;
    if ((v[0] & 0xFF) == 0x80 && v.length == 6) powerGain = ByteBuffer.wrap(v, 2, 4).getFloat();
    config.send(ByteBuffer.allocate(6).put(v[0]).put((byte) 0x1A).putFloat(powerGain).array());
  }

  /** A characteristic whose reads encode the meter's state and whose writes are decoded into it. */
  private class Attr extends BluetoothGattCharacteristic {
    static final int R = PROPERTY_READ, W = PROPERTY_WRITE, IND = PROPERTY_INDICATE, NOT = PROPERTY_NOTIFY;
    final Supplier<byte[]> onRead;
    Consumer<byte[]> onWrite;
    byte[] value;

    Attr(UUID uuid, int properties, Supplier<byte[]> onRead, Consumer<byte[]> onWrite) {
      super(uuid, properties, PERMISSION_READ | PERMISSION_WRITE);
      this.onRead = onRead;
      this.onWrite = onWrite;
      if ((properties & (IND | NOT)) != 0) {
        addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
      }
    }

    /**
     * Unlike BluetoothGattCharacteristic, which returns the stored value, a characteristic with a
     * read supplier rebuilds its bytes from the meter state on every read and ignores whatever
     * setValue stored.
     */
    @Override
    public byte[] getValue() {
      return onRead != null ? onRead.get() : value;
    }

    /**
     * Unlike the platform class, which only stores the bytes, this also queues the write handler
     * on the main looper, so the state changes only after the looper runs. With refuseWrites the
     * bytes are still stored and true is still returned; only the handler is skipped.
     */
    @Override
    public boolean setValue(byte[] v) {
      value = v;
      if (onWrite != null && !refuseWrites) radio.post(() -> onWrite.accept(v));
      return true;
    }

    /**
     * Calls the client's callback directly, with no indication confirmation. Only the first byte
     * of the CCCD decides whether a reply goes out: when it is zero, or the descriptor was never
     * written, the reply is dropped.
     */
    void send(byte[] reply) {
      byte[] cccd = getDescriptor(CCCD).getValue();
      if (cccd == null || cccd[0] == 0 || !isConnected()) return;
      value = reply;
      ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, this, reply);
    }
  }

  static UUID sig(int id) {
    return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", id));
  }

  static UUID vendor(int id) {
    return UUID.fromString(String.format("D07314%02X", id) + VENDOR);
  }

  static byte[] le16(int v) {
    return new byte[] {(byte) v, (byte) (v >> 8)};
  }

  static byte[] bytes(String s) {
    return s.getBytes(StandardCharsets.UTF_8);
  }

  static String text(byte[] v) {
    return new String(v, StandardCharsets.UTF_8);
  }
}
