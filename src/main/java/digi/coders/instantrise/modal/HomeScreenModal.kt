/*
 * Pairs an image resource id with a service name for one home screen entry.
 */
package digi.coders.instantrise.modal

data class HomeScreenModal(
    var imageResource: Int,
    val serviceName: String,
) {
}
