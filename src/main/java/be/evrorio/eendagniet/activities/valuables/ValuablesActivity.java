/*
 * Hosts the valuables screen, showing a lock fragment until onUnlocked is called and then the
 * valuables list fragment. The unlocked flag survives recreation through the saved instance
 * bundle, and showFragment reuses an existing fragment before creating one. While resumed, it
 * binds to ValuablesUploadService and registers an upload receiver whose callbacks update
 * lastExportStatus; onPause undoes both. getUploadStatus reads from the bound binder, so it only
 * works while connected.
 */
package be.evrorio.eendagniet.activities.valuables;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.MenuItem;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.ui.CustomActionbarActivity;

public class ValuablesActivity extends CustomActionbarActivity {


    /**
     * False on each fresh launch; onCreate restores it from the "unlocked" key written in
     * onSaveInstanceState, and only onUnlocked sets it true.
     */
    private boolean unlocked = false;

    /**
     * The Fragment shown.
     */
    private Fragment fragment;

    /**
     * The FragmentManager used when replacing Fragments.
     */
    private FragmentManager fragmentManager;

    /**
     * Set when the service connects and cleared on disconnect; getUploadStatus dereferences it.
     */
    UploadBinder service;
    // 1 while an export is uploading, 2 otherwise
    int lastExportStatus = ValuablesUploadService.STATUS_IDLE;

    /**
     * Progress marks an upload in progress, while completion and error both reset to idle, so the
     * status reflects the latest event received between onResume and onPause.
     */
    private final UploadReceiver uploadReceiver =
            new UploadReceiver() {
                @Override
                public void onProgress(String uploadId, int progress) {
                    Log.i("AbstractUploadServiceReceiver", "onProgress");
                    lastExportStatus = ValuablesUploadService.STATUS_UPLOADING;
                }

                @Override
                public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {
                    Log.i("AbstractUploadServiceReceiver", "onCompleted");
                    lastExportStatus = ValuablesUploadService.STATUS_IDLE;
                }

                @Override
                public void onError(String uploadId, Exception exception) {
                    Log.i("AbstractUploadServiceReceiver", "onError");
                    lastExportStatus = ValuablesUploadService.STATUS_IDLE;
                }
            };

    private ServiceConnection svcConn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // Assumes the service's binder is an UploadBinder; any other binder throws
            // ClassCastException.
            service = (UploadBinder) binder;
            try {
                // Any throwable from registration is swallowed, leaving the binder stored but the
                // listener possibly unregistered.
                service.registerListener(ValuablesActivity.this, listener);
            } catch (Throwable e) { }
        }

        public void onServiceDisconnected(ComponentName className) {
            service = null;
        }
    };

    UploadListener listener = new UploadListener() {
    };

    /**
     * Shows the valuables list when unlocked, the lock screen otherwise.
     */
    private void showFragment(Bundle savedInstanceState) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (unlocked) {
            changeBackgroundColor(getResources().getColor(R.color.valuableList_background_unlocked), 400);
            // Prefers a fragment kept in the saved state, then one already in the manager under
            // the tag, and only then a new instance.
            if (savedInstanceState != null
                    && fragmentManager.getFragment(savedInstanceState, ValuablesFragment.TAG) != null) {
                //Restore the fragment's instance
                fragment = fragmentManager.getFragment(savedInstanceState,
                        ValuablesFragment.TAG);
            } else {
                fragment = getSupportFragmentManager().findFragmentByTag(ValuablesFragment.TAG);

                if (fragment == null) {
                    // No existing fragment, create a new one
                    fragment = ValuablesFragment
                            .newInstance();
                }
            }

            // Replaces only when no fragment with this tag is present, so recreation does not add
            // a duplicate; after unlocking, the list tag is absent, so the lock fragment is
            // swapped out.
            if (fragmentManager.findFragmentByTag(ValuablesFragment.TAG) == null) {
                fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, ValuablesFragment.TAG).commit();
            }
        } else {
            changeBackgroundColor(getResources().getColor(R.color.background), 0);
            if (savedInstanceState != null
                    && fragmentManager.getFragment(savedInstanceState, ValuablesLockFragment.TAG) != null) {
                //Restore the fragment's instance
                fragment = fragmentManager.getFragment(savedInstanceState,
                        ValuablesLockFragment.TAG);
            } else {
                fragment = getSupportFragmentManager().findFragmentByTag(ValuablesLockFragment.TAG);

                if (fragment == null) {
                    // No existing fragment, create a new one
                    fragment = ValuablesLockFragment
                            .newInstance();
                }
            }

            // Same guard for the lock fragment.
            if (fragmentManager.findFragmentByTag(ValuablesLockFragment.TAG) == null) {
                fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, ValuablesLockFragment.TAG).commit();
            }
        }
    }

    public void onUnlocked() {
        unlocked = true;
        // Passing null skips the saved-state branch, so the list fragment is found by tag or newly
        // created.
        showFragment(null);
    }

    public UploadReceiver getUploadReceiver() {
        return this.uploadReceiver;
    }

    public int getUploadStatus() {
        // Throws NullPointerException if called before the service connects or after it
        // disconnects.
        return service.getStatus();
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of popping any fragment back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_valuables);

        if (savedInstanceState != null)
            unlocked = savedInstanceState.getBoolean("unlocked", false);

        showFragment(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the registration from onResume; onResume binds again on every resume.
        uploadReceiver.unregister(this);
        if (svcConn != null) {
            unbindService(svcConn);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (unlocked) {
            changeBackgroundColor(getResources().getColor(R.color.valuableList_background_unlocked), 0);
        } else {
            changeBackgroundColor(getResources().getColor(R.color.background), 0);
        }
        uploadReceiver.register(this);
        // BIND_AUTO_CREATE creates the service if it is not running; onPause unbinds it.
        bindService(new Intent(this, ValuablesUploadService.class), svcConn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag is in the bundle that onCreate reads back.
        outState.putBoolean("unlocked", unlocked);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
