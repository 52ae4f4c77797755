/*
 * Asks for storage access when needed and reports the outcome to a PermissionCallback. request
 * answers at once when both storage permissions are already held. Otherwise it adds a headless
 * RequestFragment, carrying the callback, to the activity's support fragment manager. The fragment
 * asks in onCreate, calls back with granted only when every result is granted, and then removes
 * itself.
 */
package com.tools.box.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 存储权限申请
 */
class PermissionUtils {
    interface PermissionRequest {
        interface PermissionCallback {
            fun onPermissionGranted()
            fun onPermissionDenied()
        }
    }

    /** Asks for the permissions and hands the answer to the callback, then leaves. */
    class RequestFragment : Fragment() {
        /**
         * Set by request before the fragment is added. A RequestFragment that the system recreates
         * has no callback, so the safe calls below report nothing in that case.
         */
        var callback: PermissionRequest.PermissionCallback? = null

        /**
         * The request goes out as soon as the fragment is created, and its answer comes back to
         * this fragment's onRequestPermissionsResult.
         */
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(STORAGE, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result array, as when the request is interrupted, counts as denied, as does
            // any single refusal.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) callback?.onPermissionGranted() else callback?.onPermissionDenied()
            // Removing itself stops finished fragments from piling up. commitAllowingStateLoss
            // lets this run even after the activity has saved its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        /**
         * The activity must be a FragmentActivity, or the cast below throws ClassCastException.
         */
        fun request(activity: Activity, callback: PermissionRequest.PermissionCallback) {
            if (STORAGE.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                callback.onPermissionGranted()
                return
            }
            val fragment = RequestFragment()
            fragment.callback = callback
            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(fragment, "permission_request").commitAllowingStateLoss()
        }
    }
}
