package unnamed

/**
 * Builds the device details (model, system, app version) the first time they are read.
 */
class DeviceInitializer(val kind: Int) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = linkedMapOf(
        "model" to UserEventRepository.getDeviceModel(),
        "system" to UserEventRepository.getOsVersion(),
        "appVersion" to UserEventRepository.getAppVersion()
    )
}
