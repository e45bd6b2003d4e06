// Stand-in for the device's Bluetooth beacon radio (a device, not here): a scan answers with the
// beacons set as in range, each as "<uuid>:<major>:<minor>".
package stub.beacon

object BeaconScanner {
    @Volatile
    var inRange: List<String> = emptyList()

    fun scan(): List<String> = inRange
}
