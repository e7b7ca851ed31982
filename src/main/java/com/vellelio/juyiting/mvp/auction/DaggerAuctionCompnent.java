/*
 * Implements AuctionCompnent with a builder; create() is shorthand for builder().build().
 */
package com.vellelio.juyiting.mvp.auction;

import com.vellelio.juyiting.activity.AuctionActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerAuctionCompnent implements AuctionCompnent {
    private DaggerAuctionCompnent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static AuctionCompnent create() {
        return new Builder().build();
    }

    @Override
    public void injects(AuctionActivity auctionActivity) {
        // The no-op injector leaves the activity's fields untouched.
        MembersInjectors.<AuctionActivity>noOp().injectMembers(auctionActivity);
    }

    /**
     * Holds no state; build() just makes a new component.
     */
    public static final class Builder {
        private Builder() {
        }
        public AuctionCompnent build() {
            return new DaggerAuctionCompnent(this);
        }

        /**
         * The module is checked for null but not stored, and build() takes nothing from it.
         */
        @Deprecated
        public Builder auctionModule(AuctionModule auctionModule) {
            Preconditions.checkNotNull(auctionModule);
            return this;
        }
    }


}
