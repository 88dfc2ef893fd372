/*
 * Upgrades the Realm schema in steps keyed on the stored version. From version 0 it adds flag and
 * text fields to Question, QuestionString and RealmTest, plus a RealmIntegerWrapper list on
 * RealmTest, then falls through to the version-1 step, which adds rtgTitle to QuestionString.
 */
package cz.norsavo.memorix.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class CustomMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            try {
                schema.get("Question")
                        .addField("star", boolean.class)
                        .addField("premium", boolean.class);
                schema.get("QuestionString")
                        .addField("rtgTitle", String.class);

                schema.get("RealmTest")
                        .addField("pined", boolean.class)
                        .addField("mixUp", boolean.class)
                        .addField("learningMode", boolean.class)
                        .addField("markedQuestion", boolean.class)
                        .addField("language", String.class)
                        .addRealmListField("learningModeWrongAnswers", schema.get("RealmIntegerWrapper"));

                // Only the local copy is bumped, so a version-0 database also runs the next step;
                // an exception above skips this line, and that next step with it.
                oldVersion++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (oldVersion == 1) {
            try {
                schema.get("QuestionString")
                        .addField("rtgTitle", String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
