/*
 * Holds one transaction entry as immutable strings, compared by value.
 */
package digi.coders.instantrise.modal

data class TransactionModal(
    val amount:String,
    val created_at:String,
    val date:String,
    val description:String,
    val id:String,
    val txn_id:String,
    val type:String,
    val updated_at:String,
    val withdraw_status:String,
    val user_id:String
)
