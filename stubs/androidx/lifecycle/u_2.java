package androidx.lifecycle;

import com.google.android.play.core.assetpacks.c;

import inject.Provider;

import java.util.function.Consumer;

/**
 * Stand-in for an unpublished helper: kind 5 provides the pack location finder from the storage
 * manager provider; kind 6 is the installed-pack scan's success callback, which logs the result.
 */
public final class u_2 implements Provider<Object>, Consumer<Object> {
    public final Object source;
    public final int kind;

    public u_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new com.google.android.play.core.assetpacks.k_2(((Provider) source).get());
    }

    @Override
    public void accept(Object result) {
        c.c.log(4, "Installed packs synced: %s", new Object[]{result});
    }
}
