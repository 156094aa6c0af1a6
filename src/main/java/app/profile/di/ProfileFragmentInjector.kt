/*
 * Declares one injection method per profile screen fragment plus one for the profile edit dialog;
 * each method takes the instance to inject, so the implementation works on an existing fragment or
 * dialog rather than creating one.
 */
package app.profile.di

import app.profile.edit.ProfileEditDialog
import co.selmeno.profile.presentation.ProfileFragment
import co.selmeno.profile.presentation.fragments.bill.BillFragment
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment
import co.selmeno.profile.presentation.fragments.transaction.TransactionFragment
import co.selmeno.profile.presentation.fragments.user.UserFragment

interface ProfileFragmentInjector {
    fun injectProfile(fragment: ProfileFragment)
    fun injectUser(fragment: UserFragment)
    fun injectBill(fragment: BillFragment)
    fun injectTransaction(fragment: TransactionFragment)
    fun injectContinueWatch(fragment: ContinueWatchFragment)
    fun injectFavourite(fragment: FavouriteFragment)
    fun injectDependencies(dialog: ProfileEditDialog)
}
