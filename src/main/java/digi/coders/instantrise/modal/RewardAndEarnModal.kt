/*
 * Holds one wallet entry as immutable fields, compared by value.
 */
package digi.coders.instantrise.modal

data class RewardAndEarnModal(
    val date:String,
    val description:String,
    val earn_wallet:String,
    val id:Int,
    val created_at:String,
    val user_id:String,
    val txn_id:String,
    val wallet:String
)
