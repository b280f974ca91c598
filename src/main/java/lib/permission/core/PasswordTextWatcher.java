/*
 * Requests runtime permissions from an activity through a fragment without a view that receives
 * Android's answers. requestEach answers granted permissions at once and parks a subject for each
 * of the others in the fragment's pending map. The fragment's onRequestPermissionsResult later
 * answers and completes those subjects. The fragment is found by tag and reused, so all pending
 * answers live in the one fragment attached to the activity.
 */
package lib.permission.core;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks Android for runtime permissions from an activity, through a fragment without a view that
 * receives the answers, and reports one PermissionResult per permission, in the order asked.
 */
public class PasswordTextWatcher {

    private static final String TAG = "lib.permission.core.RequestFragment";
    /**
     * Sent with every request; the fragment ignores answers that carry any other request code.
     */
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public PasswordTextWatcher(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<PermissionResult> requestEach(final String... permissions) {
        // defer runs the checks and the request at subscription time, so each subscriber makes its
        // own request against the grant state of that moment.
        return Observable.defer(() -> {
            RequestFragment fragment = fragment();
            List<Observable<PermissionResult>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    // An already granted permission is answered at once, with no rationale flag,
                    // since nothing was asked.
                    results.add(Observable.just(new PermissionResult(permission, true, false)));
                } else {
                    PublishSubject<PermissionResult> subject = PublishSubject.create();
                    fragment.pending.put(permission, subject);
                    results.add(subject);
                    toAsk.add(permission);
                }
            }
            if (!toAsk.isEmpty()) {
                // Makes one system request for all missing permissions, and none when every
                // permission is already granted.
                fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
            }
            // concat emits the results in the order the permissions were passed, waiting on each
            // parked subject in turn.
            return Observable.concat(results);
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions can be called
            // on it straight after.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Receives the answers of the permission requests. */
    public static class RequestFragment extends Fragment {

        final Map<String, PublishSubject<PermissionResult>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                // The subject is removed, so each one is answered only once; a permission with no
                // parked subject is skipped.
                PublishSubject<PermissionResult> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                // A missing grant result counts as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new PermissionResult(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
