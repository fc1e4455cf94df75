/*
 * Pairs a participation result status with its participation entity, which may be null so a status
 * can travel without an entity.
 */
package gr.dorberen.domain.scratch_second_chance.participation.wrapper

import gr.dorberen.domain.scratch_second_chance.participation.entity.ScratchParticipation
import gr.dorberen.domain.scratch_second_chance.participation.entity.ScratchParticipationResult

class ScratchParticipationWrapper(
    val resultStatus: ScratchParticipationResult,
    val scratchParticipation: ScratchParticipation?
)
