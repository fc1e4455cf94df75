/*
 * Supplies ScratchSubmitCodesMapper objects for Dagger; the factory itself is a single shared
 * instance, while every get() builds a new mapper.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.mapper;

import dagger.internal.Factory;

public final class ScratchSubmitCodesMapper_Factory implements Factory<ScratchSubmitCodesMapper> {
    @Override
    public ScratchSubmitCodesMapper get() {
        return newInstance();
    }

    public static ScratchSubmitCodesMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ScratchSubmitCodesMapper newInstance() {
        return new ScratchSubmitCodesMapper();
    }

    /**
     * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
     * initialization keeps that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ScratchSubmitCodesMapper_Factory INSTANCE = new ScratchSubmitCodesMapper_Factory();
    }
}
