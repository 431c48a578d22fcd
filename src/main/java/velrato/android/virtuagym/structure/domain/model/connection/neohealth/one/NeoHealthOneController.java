/*
 * Drives a paired band through an Android service. Each operation wraps a request in an Intent
 * subclass (connect, disconnect, clear queue, or a packet to schedule) and passes it to
 * Context.startService. The send methods build a command object, take its payload bytes and wrap
 * them in a CommandPacket, one intent per packet. The device name and MAC address are kept in app
 * preferences, and connect reads the address back. context must be set, by the constructor or the
 * injector, before any method that starts the service.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DayDifferenceCalculator;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.HistoryCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.ClockFormat;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.DeviceNameCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.IndexCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.ResetCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.SessionDataCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.packet.UnitSettingCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.CommandPacket;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command.ClearQueueCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command.ConnectCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command.DisconnectCommand;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service.command.SchedulePacketCommand;

public class NeoHealthOneController {
  /**
   * Used only to start the service; a controller built by the factory has it null until the
   * injector runs.
   */
  Context context;

  BluetoothHelper bluetoothHelper;

  public NeoHealthOneController() {
    /* no-op. Dependencies need to be injected before use */
  }

  public NeoHealthOneController(Context context) {
    this.context = context;
  }

  /**
   * Stores both values under fixed preference keys; connect later reads only the address.
   */
  public void saveDevice(String name, String macAddress) {
    Virtuagym.prefs.setString("device.neo_health_one.name", name);
    Virtuagym.prefs.setString("device.neo_health_one.mac_address", macAddress);
  }

  /**
   * Writes null to both keys; connect returns false when the stored address reads back null or
   * empty.
   */
  public void forgetDevice() {
    Virtuagym.prefs.setString("device.neo_health_one.name", null);
    Virtuagym.prefs.setString("device.neo_health_one.mac_address", null);
  }

  /**
   * Returns true once the request is handed to the service, not when the link is actually up.
   */
  public boolean connect() {
    String deviceAddress = getSavedMacAddress();

    if (!TextUtils.isEmpty(deviceAddress)) {
      ConnectCommand command = new ConnectCommand(context, deviceAddress);
      startService(command);
      return true;
    } else {
      return false;
    }
  }

  public void disconnect() {
    DisconnectCommand command = new DisconnectCommand(context);
    startService(command);
  }

  /**
   * Every send method ends here, so each payload becomes its own SchedulePacketCommand intent.
   */
  private void schedulePacket(byte[] payload) {
    SchedulePacketCommand command = new SchedulePacketCommand(context, new CommandPacket(payload));
    startService(command);
  }

  public void clearQueue() {
    ClearQueueCommand command = new ClearQueueCommand(context);
    startService(command);
  }

  /**
   * All service requests pass through this one call, so a null context fails here for every
   * operation.
   */
  private void startService(Intent intent) {
    context.startService(intent);
  }

  @Nullable
  private String getSavedMacAddress() {
    return Virtuagym.prefs.getString("device.neo_health_one.mac_address", (String) null);
  }

  public void sendClockFormat(ClockFormat.ClockFormatOption clockFormat) {
    ClockFormat command = new ClockFormat(clockFormat);
    schedulePacket(command.getPayload());
  }

  public void sendReset() {
    ResetCommand command = new ResetCommand();
    schedulePacket(command.getPayload());
  }

  public void sendSessionData(NeoHealthOneUserData userData) {
    // Arguments go in the order gender, age, height, weight, stride length, and must match the
    // SessionDataCommand constructor's parameter order.
    SessionDataCommand command = new SessionDataCommand(userData.getGender(), userData.getAge(), userData.getHeight(), userData.getWeight(), userData.getStrideLength());
    schedulePacket(command.getPayload());
  }

  public void sendDeviceName(String deviceName) {
    DeviceNameCommand command = new DeviceNameCommand(deviceName);
    schedulePacket(command.getPayload());
  }

  public void sendIndex(int index) {
    IndexCommand command = new IndexCommand(index);
    schedulePacket(command.getPayload());
  }

  /**
   * Private: it is reached only through sendHistoryUpTo, with one request per day index.
   */
  private void sendHistoryRequest(int index) {
    HistoryCommand historyCommand = new HistoryCommand(index);
    schedulePacket(historyCommand.getPayload());
  }

  public void sendUnitSetting(DistanceUnit distanceUnit) {
    UnitSettingCommand unitSettingCommand = new UnitSettingCommand(distanceUnit);
    schedulePacket(unitSettingCommand.getPayload());
  }

  public void syncHistory(Moment lastSync) {
    DayDifferenceCalculator dayCalculator = new DayDifferenceCalculator();
    // The inclusive loop includes the current day. Example: a last sync yesterday gives 1 day
    // between, so 2 days are synced.
    int daysToSync = dayCalculator.daysBetween(lastSync, Moment.now());
    // History requests never go beyond day 29.
    if (daysToSync > 29) {
      // More than 29 days is capped to the same 30 requests that a full sync sends.
      syncFullHistory();
    } else {
      // A difference of 0 still sends one request for index 0; a negative difference, such as a
      // last sync stamped in the future, sends none.
      sendHistoryUpTo(daysToSync);
    }
  }

  public void syncFullHistory() {
    // Requests indexes 0 through 29, which is thirty requests in all.
    sendHistoryUpTo(29);
  }

  private void sendHistoryUpTo(int numberOfDays) {
    // The bound is inclusive: numberOfDays 3 sends indexes 0, 1, 2 and 3.
    for (int i = 0; i <= numberOfDays; i++) {
      sendHistoryRequest(i);
    }
  }
}
