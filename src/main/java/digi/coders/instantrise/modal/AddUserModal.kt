/*
 * Holds one added user record as mutable string fields, including status and timestamps.
 */
package digi.coders.instantrise.modal

class AddUserModal (
    var id: String,
    var name: String,
    var mobile_no: String,
    var user_id: String,
    var status: String,
    var created_at: String,
    var updated_at: String,
) {

}
