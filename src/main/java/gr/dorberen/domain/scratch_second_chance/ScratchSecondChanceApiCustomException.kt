/*
 * Wraps a parsed error response in an IOException, so it can be thrown where I/O failures are
 * thrown.
 */
package gr.dorberen.domain.scratch_second_chance

import java.io.IOException

class ScratchSecondChanceApiCustomException(
    val errorResponse: ScratchSecondChanceApiErrorResponse
) : IOException()
