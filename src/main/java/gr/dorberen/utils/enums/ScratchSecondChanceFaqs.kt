/*
 * Pairs each FAQ entry's title string resource with its description string resource, so a caller
 * can read both texts for one question from a single constant.
 */
package gr.dorberen.utils.enums

import gr.dorberen.R

/**
 * Both properties hold Android resource IDs, not text, so they must be resolved through a Context
 * or Resources before display.
 */
enum class ScratchSecondChanceFaqs(val title: Int, val description: Int) {
    QUESTION1(R.string.scratch_second_chance_faq_question_1_title_txt, R.string.scratch_second_chance_faq_question_1_description_txt),
    QUESTION2(R.string.scratch_second_chance_faq_question_2_title_txt, R.string.scratch_second_chance_faq_question_2_description_txt),
    QUESTION3(R.string.scratch_second_chance_faq_question_3_title_txt, R.string.scratch_second_chance_faq_question_3_description_txt),
    QUESTION4(R.string.scratch_second_chance_faq_question_4_title_txt, R.string.scratch_second_chance_faq_question_4_description_txt),
    QUESTION5(R.string.scratch_second_chance_faq_question_5_title_txt, R.string.scratch_second_chance_faq_question_5_description_txt),
}
