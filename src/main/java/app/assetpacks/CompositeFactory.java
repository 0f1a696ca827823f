/*
 * A provider that builds a new j_2 on each get() from the current values of its three providers,
 * asking them in order first, second, third, with nothing cached between calls.
 */
package app.assetpacks;

import inject.Provider;

public final class CompositeFactory implements Provider<Object> {
    public final Provider first, second, third;
    public final int kind;

    public CompositeFactory(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new com.google.android.play.core.assetpacks.j_2(first.get(), second.get(), third.get());
    }
}
