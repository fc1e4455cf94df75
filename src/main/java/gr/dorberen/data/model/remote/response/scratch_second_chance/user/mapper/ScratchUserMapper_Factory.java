/*
 * Supplies ScratchUserMapper objects for Dagger through one shared factory; every get() builds a
 * new mapper.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.user.mapper;

import dagger.internal.Factory;

public final class ScratchUserMapper_Factory implements Factory<ScratchUserMapper> {
    @Override
    public ScratchUserMapper get() {
        return newInstance();
    }

    public static ScratchUserMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ScratchUserMapper newInstance() {
        return new ScratchUserMapper();
    }

    /**
     * INSTANCE is built on the first create() call, with the JVM's class-initialization locking
     * making it thread-safe.
     */
    private static final class InstanceHolder {
        private static final ScratchUserMapper_Factory INSTANCE = new ScratchUserMapper_Factory();
    }
}
