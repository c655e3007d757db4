/*
 * Binds a FAQ section and its question adapter to a one-argument callback that opens the answer
 * for a clicked FaqQuestionDto. Case 0 opens it through PointingSystemFAQAnswersFragment, and
 * every other case number through ProfileFaqQuestionAnswerFragment. Both receive the same section,
 * adapter and question.
 */
package digital.neobank.features.newPointingSystem;

import digital.neobank.features.profile.FaqQuestionAdapter;
import digital.neobank.features.profile.FaqQuestionDto;
import digital.neobank.features.profile.FaqSectionDto;
import digital.neobank.features.profile.faq.ProfileFaqQuestionAnswerFragment;

public final class FaqQuestionHandler implements Z3.l_2 {
    public final int caseId;
    public final FaqSectionDto section;
    public final FaqQuestionAdapter questionAdapter;

    /**
     * The case number comes last here, after the section and the adapter.
     */
    public FaqQuestionHandler(FaqSectionDto faqSectionDto, FaqQuestionAdapter faqQuestionAdapter, int caseId) {
        this.caseId = caseId;
        this.section = faqSectionDto;
        this.questionAdapter = faqQuestionAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PointingSystemFAQAnswersFragment.openQuestionAnswer(this.section, this.questionAdapter, (FaqQuestionDto) obj);
            default:
                return ProfileFaqQuestionAnswerFragment.openQuestionAnswer(this.section, this.questionAdapter, (FaqQuestionDto) obj);
        }
    }
}
