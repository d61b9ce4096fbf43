/*
 * Carries one intro screen page: title, description, image and link, plus id, status and
 * timestamps.
 */
package digi.coders.instantrise.modal

data class IntroScreenModal(
    val created_at: String,
    val description: String,
    val id: String,
    val image: String,
    val link: String,
    val status: String,
    val title: String,
    val updated_at: String
)
