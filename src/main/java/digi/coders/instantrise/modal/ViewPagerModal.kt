/*
 * Wraps a mutable ArrayList of RewardAndEarnModal items as one value.
 */
package digi.coders.instantrise.modal

class ViewPagerModal(val viewPagerList: ArrayList<RewardAndEarnModal>)
