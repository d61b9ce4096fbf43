/*
 * Carries one slider entry: image, link, status, id and creation and update timestamps.
 */
package digi.coders.instantrise.modal

data class ImageSliderModal(
    val created_at: String,
    val id: Int,
    val image: String,
    val link: String,
    val status: String,
    val updated_at: String
)
