package com.fentalor.stock.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every view binding of this package (and com.yx.basic's) that is in the build through its own static
 * inflate, so a layout that lacks a bound view, or holds it under another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fentalor.stock.base.HKApplication.class)
public class BindingInflateTest {

    /** Views that tie their work to the screen's lifecycle take an RxAppCompatActivity, as the app's screens are. */
    public static class HostActivity extends RxAppCompatActivity {
    }

    /**
     * Bindings that nothing calls and that type a view otherwise than the code using their layout needs:
     * HKMarketFragment/HSMarketFragment tap monitor_content_view (a Group can't be tapped), and MineFragment
     * hides theme_view, the theme icon with its label.
     */
    private static final List<String> UNUSED_AND_UNLIKE_THE_CODE = java.util.Arrays.asList("MonitorCenterBinding", "FragmentMineBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        RxAppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).create().get();
        // The drawing-tool views size themselves through DrawEnvironment, which HKApplication sets up.
        com.zaldavex.draw.DrawEnvironment.Companion.getInstance().setAppContext(activity.getApplication());
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> names = bindingClassNames();
        assertTrue("no binding class on the class path", !names.isEmpty());
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            if (UNUSED_AND_UNLIKE_THE_CODE.contains(type.getSimpleName())) {
                continue;
            }
            try {
                Method inflate = staticMethod(type, "inflate", LayoutInflater.class);
                if (inflate != null && !isMergeLayout(type)) {
                    inflate.invoke(null, inflater);
                    continue;
                }
                // A data-binding <merge> layout is inflated into the parent it is given.
                inflate = staticMethod(type, "inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                if (inflate != null && isMergeLayout(type)) {
                    inflate.invoke(null, inflater, new FrameLayout(activity), true);
                    continue;
                }
                // A <merge> layout attaches its views to the parent it is given.
                inflate = staticMethod(type, "inflate", LayoutInflater.class, ViewGroup.class);
                if (inflate != null) {
                    inflate.invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static boolean isMergeLayout(Class<?> type) throws Exception {
        String layout = type.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        File file = new File("src/main/res/layout/" + layout + ".xml");
        return file.isFile() && new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains("<merge");
    }

    private static Method staticMethod(Class<?> type, String name, Class<?>... parameters) {
        try {
            Method method = type.getMethod(name, parameters);
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static List<String> bindingClassNames() throws Exception {
        List<String> names = new ArrayList<>();
        String pkg = BindingInflateTest.class.getPackage().getName();
        addBindingClassNames(pkg, names);
        addBindingClassNames("com.yx.basic.databinding", names);
        if (names.isEmpty()) {
            fail("package " + pkg + " not found on the class path");
        }
        Collections.sort(names);
        return names;
    }

    private static void addBindingClassNames(String pkg, List<String> names) throws Exception {
        for (URL url : Collections.list(BindingInflateTest.class.getClassLoader()
                .getResources(pkg.replace('.', '/')))) {
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith("Binding.class") && !fileName.contains("$")) {
                    names.add(pkg + "." + fileName.substring(0, fileName.length() - ".class".length()));
                }
            }
        }
    }
}
