/*
 * Holds the name and address of one discovered Bluetooth LE device, as listed by the scanner
 * dialog and matched there by address to skip repeats.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner;

public class BLEDeviceInfo {
    private String name;
    private String address;

    public BLEDeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
