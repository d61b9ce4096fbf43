/*
 * Holds one user's account record, covering identity, referral, login, wallet, bank payout and KYC
 * fields, all as text.
 */
package digi.coders.instantrise.modal

/**
 * Fields are non-null Strings, so balances and dates need parsing before arithmetic or comparison.
 */
data class UserModal(
    val id:String,
    val status:String,
    val name:String,
    val ref_code:String,
    val ref_by:String,
    val mobile:String,
    val password:String,
    val otp:String,
    val wallet:String,
    val login_key:String,
    val earn_wallet:String,
    val image:String,
    val created_at:String,
    val updated_at:String,
    val withdraw_date:String,
    val ac_no:String,
    val code:String,
    val token_id:String,
    val txn_id:String,
    val qrcode:String,
    val account:String,
    val ac_name:String,
    val ifsc_code:String,
    val bank_name:String,
    val upi_id: String,
    val kyc_status:String

)
