/*
 * Dagger factory that produces ScratchSecondChanceRepositoryImpl from a data source and three
 * mappers, for users, participation results and submitted codes. The constructor stores the four
 * providers. get() draws one value from each in a fixed order and passes them to newInstance,
 * which calls the repository constructor with the same argument order. create() is the static
 * entry point that wraps the providers into a factory. newInstance also lets code build the
 * repository directly from ready objects.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorberen.data.model.remote.response.scratch_second_chance.participation.mapper.ScratchParticipationResultMapper;
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.mapper.ScratchSubmitCodesMapper;
import gr.dorberen.data.model.remote.response.scratch_second_chance.user.mapper.ScratchUserMapper;

public final class ScratchSecondChanceRepositoryImpl_Factory implements Factory<ScratchSecondChanceRepositoryImpl> {
  private final Provider<ScratchSecondChanceDataSource> dataSourceProvider;

  private final Provider<ScratchUserMapper> scratchUserMapperProvider;

  private final Provider<ScratchParticipationResultMapper> scratchParticipationResultMapperProvider;

  private final Provider<ScratchSubmitCodesMapper> scratchSubmitCodesMapperProvider;

  public ScratchSecondChanceRepositoryImpl_Factory(
      Provider<ScratchSecondChanceDataSource> dataSourceProvider,
      Provider<ScratchUserMapper> scratchUserMapperProvider,
      Provider<ScratchParticipationResultMapper> scratchParticipationResultMapperProvider,
      Provider<ScratchSubmitCodesMapper> scratchSubmitCodesMapperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.scratchUserMapperProvider = scratchUserMapperProvider;
    this.scratchParticipationResultMapperProvider = scratchParticipationResultMapperProvider;
    this.scratchSubmitCodesMapperProvider = scratchSubmitCodesMapperProvider;
  }

  @Override
  public ScratchSecondChanceRepositoryImpl get() {
    // Nothing is cached here: every call builds a new repository and asks each provider once, so
    // whether mappers are shared between repositories depends on how those providers are bound.
    return newInstance(dataSourceProvider.get(), scratchUserMapperProvider.get(), scratchParticipationResultMapperProvider.get(), scratchSubmitCodesMapperProvider.get());
  }

  public static ScratchSecondChanceRepositoryImpl_Factory create(
      Provider<ScratchSecondChanceDataSource> dataSourceProvider,
      Provider<ScratchUserMapper> scratchUserMapperProvider,
      Provider<ScratchParticipationResultMapper> scratchParticipationResultMapperProvider,
      Provider<ScratchSubmitCodesMapper> scratchSubmitCodesMapperProvider) {
    // All four providers have distinct types, so passing them in the wrong order fails to compile
    // rather than silently swapping dependencies.
    return new ScratchSecondChanceRepositoryImpl_Factory(dataSourceProvider, scratchUserMapperProvider, scratchParticipationResultMapperProvider, scratchSubmitCodesMapperProvider);
  }

  public static ScratchSecondChanceRepositoryImpl newInstance(ScratchSecondChanceDataSource dataSource,
      ScratchUserMapper scratchUserMapper,
      ScratchParticipationResultMapper scratchParticipationResultMapper,
      ScratchSubmitCodesMapper scratchSubmitCodesMapper) {
    // Argument order mirrors the repository constructor parameters: data source first, then the
    // user, participation and submit-codes mappers.
    return new ScratchSecondChanceRepositoryImpl(dataSource, scratchUserMapper, scratchParticipationResultMapper, scratchSubmitCodesMapper);
  }
}
