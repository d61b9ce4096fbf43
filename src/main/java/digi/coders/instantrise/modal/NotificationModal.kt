/*
 * Holds one notification record as immutable strings, compared by value.
 */
package digi.coders.instantrise.modal

data class NotificationModal(
    val id:String,
    val description:String,
    val title:String,
    val user_id:String,
    val date: String
)
