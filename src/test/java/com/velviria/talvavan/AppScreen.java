package com.velviria.talvavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserDataBiz;
import com.lanvovo.dashi.websocket.WebSocketService;
import com.talvavan.lingjidashi.base.lib.base.AppLauncher;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Runs the app as a launcher would and shows what its windows hold: their views and texts, and a PNG. */
final class AppScreen {

    private AppScreen() {
    }

    /** An intent from `am start`'s arguments: -n pkg/cls, -a action, -d uri, --es/--ei/--ez key value; none: the launcher. */
    static Intent intent(String args) {
        Intent intent = new Intent();
        String[] a = args.trim().isEmpty() ? new String[0] : args.trim().split("\\s+");
        for (int i = 0; i < a.length; i++) {
            switch (a[i]) {
                case "-n": intent.setComponent(ComponentName.unflattenFromString(a[++i])); break;
                case "-a": intent.setAction(a[++i]); break;
                case "-d": intent.setData(Uri.parse(a[++i])); break;
                case "--es": intent.putExtra(a[++i], a[++i]); break;
                case "--ei": intent.putExtra(a[++i], Integer.parseInt(a[++i])); break;
                case "--ez": intent.putExtra(a[++i], Boolean.parseBoolean(a[++i])); break;
                default: throw new IllegalArgumentException("unknown argument " + a[i]);
            }
        }
        if (intent.getComponent() == null) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (intent.getAction() != null || intent.getData() != null) {
                launcher = new Intent(intent).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            }
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no activity answers " + launcher);
            }
            intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            if (intent.getAction() == null) {
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            }
        }
        return intent;
    }

    /** Starts the intent's activity and every activity it starts in turn; returns the one on top. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Activity top = null;
        for (int hop = 0; intent != null && hop < 10; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            top = controller.get();
            settle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                // a page may start the next one after a timer of its own (the home screen's deep link)
                settle();
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return top;
    }

    /** The activities that the last tap started, launched in turn; returns the one on top, or this one when none started. */
    static Activity followFrom(Activity current) throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? current : launch(next);
    }

    /** Lets the app run until the last tap starts an activity (a page that opens once the server answers); launches it. */
    static Activity awaitNext() throws ClassNotFoundException {
        return launch(awaitStarted());
    }

    /** Lets the app run until the last tap starts an activity; returns its intent, not launched. */
    static Intent awaitStarted() {
        for (int round = 0; round < 10; round++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle();
        }
        throw new AssertionError("no page opened; shown: " + texts());
    }

    /** What a past login leaves: consent given, guide shown, the uid and token kept; the start-up that a stored consent runs. */
    static void savedLogin(String uid, String token) {
        AppLauncher.setProtocolAgreed();
        ((BaseLingJiApplication) RuntimeEnvironment.getApplication()).initAfterAgreement();
        LoginPrefs.setGuideShown(true);
        LoginPrefs.setUid(uid);
        LoginPrefs.setToken(token);
    }

    /** Taps the view with this id in the topmost window that has one (a dialog over its activity first). */
    static void tap(int id) {
        List<View> shown = windows();
        Collections.reverse(shown);
        for (View window : shown) {
            View button = window.findViewById(id);
            if (button != null) {
                button.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("nothing shown with id " + id);
    }

    /** Types the phone number into the phone login page, asks for the code, types it, ticks the agreement and logs in. */
    static void phoneLogin(Activity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.login_phone_number_et)).setText(phone);
        login.findViewById(R.id.login_code_get).performClick();
        settle();
        ((EditText) login.findViewById(R.id.login_phone_code_et)).setText(code);
        CheckBox agreement = login.findViewById(R.id.user_privacy_agreement_checkbox);
        if (!agreement.isChecked()) {
            agreement.performClick();
        }
        login.findViewById(R.id.login_confirm).performClick();
        settle();
    }

    /** The chat rooms' socket service, bound as the system would bind it. */
    static void bindWebSocketService() {
        WebSocketService service = Robolectric.setupService(WebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), service.onBind(new Intent()));
    }

    /** Lets the app run until a window shows a text view with this text; returns it, from the topmost window that shows it. */
    static TextView await(String text) {
        for (int round = 0; round < 30; round++) {
            List<View> shown = windows();
            Collections.reverse(shown);
            for (View root : shown) {
                TextView found = find(root, text);
                if (found != null) {
                    return found;
                }
            }
            settle();
        }
        throw new AssertionError("\"" + text + "\" not shown; shown: " + texts());
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id in the nearest enclosing group of the view (its list row, its dialog). */
    static View near(View view, int id) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            View found = at.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("nothing with id " + id + " around " + view);
    }

    /** The list row that holds the view. */
    static View row(View view) {
        View at = view;
        while (!(at.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            at = (View) at.getParent();
        }
        return at;
    }

    /** The view with this id in the topmost window that has one (a dialog over its activity first). */
    static View shown(int id) {
        List<View> shown = windows();
        Collections.reverse(shown);
        for (View window : shown) {
            View view = window.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("nothing shown with id " + id);
    }

    /** The user's saved record, with this phone bound. */
    static void boundPhone(String uid, String phone) {
        User user = new User();
        user.setId(uid);
        user.setPhone(phone);
        new UserDataBiz().saveUser(user);
    }

    /** Lets the main looper run what is due in the next seconds (delays, animations), and what timers on other threads post to it. */
    static void settle() {
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root views of the windows on screen, bottom first: the top activity's, then its dialogs and popups as added. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            Activity top = null;
            for (View v : (List<View>) views.get(instance)) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) {
                    shown.add(v);
                    // the top activity: the last whose window was added and that is not finishing
                    if (isActivityWindow(v) && owner(v) != null && !owner(v).isFinishing()) {
                        top = owner(v);
                    }
                }
            }
            if (top != null) {
                Activity on = top;
                shown.removeIf(v -> owner(v) != on);
            }
            // an activity's window may be added after the dialogs it showed while it was created
            shown.sort(java.util.Comparator.comparing(v -> !isActivityWindow(v)));
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isActivityWindow(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    /** The activity whose context made the window (an activity's own window: the context of the views its window inflated). */
    private static Activity owner(View root) {
        for (View v = root; ; v = ((ViewGroup) v).getChildAt(0)) {
            for (Context c = v.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) {
                    return (Activity) c;
                }
            }
            if (!(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0) {
                return null;
            }
        }
    }

    /** Where the view is on the screen. */
    static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Each view has a size on the screen, and no two of them share a pixel. */
    static void assertApart(View... views) {
        for (int i = 0; i < views.length; i++) {
            Rect a = onScreen(views[i]);
            org.junit.Assert.assertFalse(name(views[i]) + " has no size", a.isEmpty());
            for (int j = i + 1; j < views.length; j++) {
                org.junit.Assert.assertFalse(name(views[i]) + " " + a + " overlaps " + name(views[j]) + " " + onScreen(views[j]),
                        Rect.intersects(a, onScreen(views[j])));
            }
        }
    }

    private static Object name(View view) {
        return view instanceof TextView ? ((TextView) view).getText() : view;
    }

    /** All texts shown in the windows, in view order. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            for (TextView text : shownTexts(root)) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The shown text views in the view that hold a text, in view order. */
    static List<TextView> shownTexts(View view) {
        List<TextView> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static void print(Activity activity, PrintStream out) {
        out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (View root : windows()) {
            out.println("window: " + root.getClass().getSimpleName());
            print(root, "  ", out);
        }
    }

    private static void print(View view, String indent, PrintStream out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Draws the windows as the screen shows them: each window over the last, dimmed behind a dialog. */
    static void writePng(File file) throws IOException {
        List<View> windows = windows();
        View base = windows.get(0);
        int width = Math.max(1, base.getWidth()), height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            int gravity = window.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) window.getLayoutParams()).gravity : Gravity.CENTER;
            int x = (width - window.getWidth()) / 2;
            int y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? height - window.getHeight()
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0 : (height - window.getHeight()) / 2;
            if (window != base) {
                canvas.drawColor(0x66000000);
            }
            canvas.save();
            canvas.translate(window == base ? 0 : x, window == base ? 0 : y);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
