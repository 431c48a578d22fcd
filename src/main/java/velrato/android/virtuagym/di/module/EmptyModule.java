/*
 * Carries no state and provides nothing; its only member is a no-argument constructor.
 */
package velrato.android.virtuagym.di.module;

public class EmptyModule {

    public EmptyModule() {
    }
}
