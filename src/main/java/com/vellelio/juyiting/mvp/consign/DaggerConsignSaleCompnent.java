/*
 * Implements the injection component. The builder takes the required module, and the constructor
 * wires a provider over the module's presenter method into the activity's members injector.
 * injects then fills the activity's fields through that injector.
 */
package com.vellelio.juyiting.mvp.consign;

import com.vellelio.juyiting.activity.ConsignSaleActivity;
import com.vellelio.juyiting.activity.ConsignSaleActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConsignSaleCompnent implements ConsignSaleCompnent {
    private Provider<ConsignSalePresenter> provideMainPresenterProvider;

    private MembersInjector<ConsignSaleActivity> consignSaleActivityMembersInjector;

    private DaggerConsignSaleCompnent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }


    /**
     * The provider must be created first, because the members injector is built over it.
     */
    private void initialize(final Builder builder) {

        this.provideMainPresenterProvider =
                ConsignSaleModule_ProvideMainPresenterFactory.create(builder.consignSaleModule);

        this.consignSaleActivityMembersInjector = ConsignSaleActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(ConsignSaleActivity activity) {
        consignSaleActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {

        private ConsignSaleModule consignSaleModule;

        private Builder() {
        }

        public ConsignSaleCompnent build() {
            // Build fails fast when the module was never supplied, rather than leaving the
            // provider without a source.
            if (consignSaleModule == null) {
                throw new IllegalStateException(ConsignSaleModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerConsignSaleCompnent(this);
        }

        public Builder consignSaleModule(ConsignSaleModule consignSaleModule) {
            // Null modules are rejected here, so the check in build only fires when this setter
            // was never called.
            this.consignSaleModule = Preconditions.checkNotNull(consignSaleModule);
            return this;
        }
    }
}
