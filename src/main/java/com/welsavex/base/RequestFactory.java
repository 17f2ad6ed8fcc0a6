/*
 * Each build() call returns a new SwitchLoader created with the value 2 and the stored owner.
 */
package com.welsavex.base;

public final class RequestFactory implements LoaderFactory {
    public final LoaderSource owner;

    public RequestFactory(LoaderSource owner) {
        this.owner = owner;
    }


    @Override
    public final Loader build(LoaderRegistry requestMetadata) {
        return new SwitchLoader(2,owner);
    }
}
