/*
 * Maps the numeric ids stored for practice states, practice types, difficulties, question types
 * and about screens to Java enum constants. Each id-bearing enum keeps a Long id per constant and
 * a getByEnumId method that scans values() in declaration order to turn a stored id back into a
 * constant. Lookups with an unknown id differ by enum: PracticeTestStateEnum and AboutTypeEnum
 * return a default constant, while the other three return null. The ids have gaps, so they cannot
 * be replaced by ordinal().
 */
package cz.norsavo.memorix.util.enums;

import cz.norsavo.memorix.R;

import java.io.Serializable;

/**
 * Types of enums
 */
public class Enums {

    /**
     * Answer state of a practice test question
     */
    public enum PracticeTestStateEnum {
        /**
         * NOT_ANSWERED is also what getByEnumId returns for any id that matches no constant,
         * including null.
         */
        NOT_ANSWERED(1L),
        CORRECT(2L),
        WRONG(3L);

        private Long enumId;

        PracticeTestStateEnum(Long enumId) {
            this.enumId = enumId;
        }

        public Long getEnumId() {
            return enumId;
        }

        public static PracticeTestStateEnum getByEnumId(Long enumId) {
            for (PracticeTestStateEnum ptse : values()) {
                // Long.equals compares values, so a stored 2L matches CORRECT even when it is a
                // different Long object. A null argument never matches, so it falls through to the
                // default.
                if (ptse.getEnumId().equals(enumId)) {
                    return ptse;
                }
            }
            // An unknown id such as 9L yields NOT_ANSWERED rather than null, so callers never get
            // null back here.
            return NOT_ANSWERED;
        }
    }

    /**
     * Practice types
     */
    public enum PracticeTestTypeEnum implements Serializable {
        /**
         * The ids run 1–5, 7 and 8 with no 6. getByEnumId(6L) therefore returns null, although 6
         * is WRITTEN_ANSWER in QuestionTestTypeEnum.
         */
        CARDS(1L, R.string.practice_type_cards),
        PICTURES(2L, R.string.practice_type_pictures),
        MULTIPLE_PICTURE(3L, R.string.multiple_choice_pictures),
        TEST(4L, R.string.practice_type_test),
        MULTIPLE_CHOICE(5L, R.string.practice_type_multiple),
        SHOTS_CARDS(7L, R.string.practice_type_shots_cards),
        SHOTS(8L, R.string.practice_type_shots);

        private Long enumId;

        /**
         * Android string resource id for this type's label, resolved by callers through
         * getStringResId.
         */
        private int stringResId;

        PracticeTestTypeEnum(Long enumId, int stringResId) {
            this.enumId = enumId;
            this.stringResId = stringResId;
        }

        public Long getEnumId() {
            return enumId;
        }

        public int getStringResId() {
            return stringResId;
        }

        public static PracticeTestTypeEnum getByEnumId(Long enumId) {
            for (PracticeTestTypeEnum ptte : values()) {
                if (ptte.getEnumId().equals(enumId)) {
                    return ptte;
                }
            }
            // Unknown or null ids return null, so callers must null-check before using the result.
            return null;
        }
    }

    /**
     * Practice difficulty types
     */
    public enum PracticeDifficultyTypeEnum implements Serializable {
        EASY(1L),
        MEDIUM(2L),
        HARD(3L),
        COMBINATION(4L);

        private Long enumId;

        PracticeDifficultyTypeEnum(Long enumId) {
            this.enumId = enumId;
        }

        public Long getEnumId() {
            return enumId;
        }

        public static PracticeDifficultyTypeEnum getByEnumId(Long enumId) {
            for (PracticeDifficultyTypeEnum pdte : values()) {
                if (pdte.getEnumId().equals(enumId)) {
                    return pdte;
                }
            }
            // Ids outside 1–4 return null.
            return null;
        }
    }

    /**
     * Different types of questions to test
     */
    public enum QuestionTestTypeEnum {
        /**
         * Names shared with PracticeTestTypeEnum carry the same ids, but TEST(4) has no
         * counterpart here and WRITTEN_ANSWER(6) exists only here.
         */
        CARDS(1L),
        PICTURES(2L),
        MULTIPLE_PICTURE(3L),
        MULTIPLE_CHOICE(5L),
        WRITTEN_ANSWER(6L),
        SHOTS_CARDS(7L),
        SHOTS(8L);

        private Long enumId;

        QuestionTestTypeEnum(Long enumId) {
            this.enumId = enumId;
        }

        public Long getEnumId() {
            return enumId;
        }

        public static QuestionTestTypeEnum getByEnumId(Long enumId) {
            for (QuestionTestTypeEnum qtte : values()) {
                if (qtte.getEnumId().equals(enumId)) {
                    return qtte;
                }
            }
            return null;
        }
    }

    /**
     * About types
     */
    public enum AboutTypeEnum {
        ABOUT(1L),
        TUTORIAL(2L),
        NORSAVO(3L);

        private Long enumId;

        AboutTypeEnum(Long enumId) {
            this.enumId = enumId;
        }

        public Long getEnumId() {
            return enumId;
        }

        public static AboutTypeEnum getByEnumId(Long enumId) {
            for (AboutTypeEnum ate : values()) {
                if (ate.getEnumId().equals(enumId)) {
                    return ate;
                }
            }
            // Any unmatched id falls back to ABOUT.
            return ABOUT;
        }
    }

    /**
     * Has no numeric id, so it has no getByEnumId lookup.
     */
    public enum BanerEnum {
        BEFORE_PREMIUM,
        END,
        GET_PREMIUM,
        AFTER_PREMIUM,
        PROJECT,
        VECTOR
    }

}
