// Stand-in for esperandro's Esperandro, which no registry serves: hands out the generated
// SharedPreferences implementation (INTERFACE$$Impl, in the tree) of a preferences interface.
package de.alrador.esperandro;

import android.content.Context;

public final class Esperandro {
    private Esperandro() {
    }

    public static <T> T getPreferences(Class<T> preferencesClass, Context context) {
        try {
            Class<?> impl = Class.forName(preferencesClass.getName() + "$$Impl", true,
                    preferencesClass.getClassLoader());
            return preferencesClass.cast(impl.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated preferences for " + preferencesClass.getName(), e);
        }
    }
}
