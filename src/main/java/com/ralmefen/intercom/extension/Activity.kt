/*
 * Swaps, finds and removes fragments in an AppCompatActivity's support fragment manager,
 * identifying fragments by their fully qualified class name.
 */
package com.ralmefen.intercom.extension

import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import timber.log.Timber

fun AppCompatActivity.replaceFragment(fragmentClass: Class<out Fragment>, @IdRes containerViewId: Int, args: Bundle = Bundle.EMPTY) {
    val name = fragmentClass.name
    val lastFragment = getLastFragment()
    // Only the most recent fragment in the manager's list is compared, so the same class deeper in
    // the list does not stop the replace.
    if (lastFragment?.javaClass?.name == name) {
        Timber.d("Fragment is already added $name")
        return
    }
    val transaction = supportFragmentManager.beginTransaction()
    // The fragment is created reflectively, so it needs a public no-argument constructor.
    val newFragment = Fragment.instantiate(applicationContext, fragmentClass.name, args)
    transaction.replace(containerViewId, newFragment)
    // The commit is scheduled rather than run immediately, so getLastFragment may not show the new
    // fragment right after this returns.
    transaction.commit()
}

fun AppCompatActivity.getLastFragment() = supportFragmentManager.fragments.lastOrNull()

fun AppCompatActivity.isOnStack(fragmentClass: Class<out Fragment>) : Boolean {
    return supportFragmentManager.fragments.any { it.javaClass.name == fragmentClass.name }
}

fun AppCompatActivity.removeFragment(fragmentClass: Class<out Fragment>) {
    supportFragmentManager.fragments
            .filter { it.javaClass.name == fragmentClass.name }
            .forEach {
                // Each matching fragment is removed in its own separate transaction.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
            }
}
