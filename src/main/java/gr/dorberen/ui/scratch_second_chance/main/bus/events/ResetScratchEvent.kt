package gr.dorberen.ui.scratch_second_chance.main.bus.events

/** Posted on the bus after a code was sent; the main screen then reloads the participations. */
class ResetScratchEvent
