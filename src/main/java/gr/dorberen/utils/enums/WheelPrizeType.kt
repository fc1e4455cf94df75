/*
 * Declares two prize kinds with no properties; only the constant names distinguish them.
 */
package gr.dorberen.utils.enums

enum class WheelPrizeType {
    LstPrize,
    BauPrize
}
