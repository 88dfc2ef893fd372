/*
 * Binds the RealmTest model to a database table named "class_RealmTest". The table has 21 columns:
 * an integer primary key idRealmTest, nullable strings, required booleans and longs, and three
 * link lists. Each proxy instance wraps one table row: realm$injectObjectContext attaches the
 * Realm, the row and the column indices, and each field accessor then reads or writes that row
 * through the indices held in RealmTestColumnInfo. The static methods move data into the table:
 * two parse JSON, copyOrUpdate/copy/update copy an object graph through proxies, and
 * insert/insertOrUpdate write straight to the native table. The copy, insert and detach paths
 * share a cache map keyed by source object and fill it before descending into lists, so shared or
 * cyclic references resolve to one row or one detached object. createDetachedCopy goes the other
 * way, building plain RealmTest objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import cz.norsavo.memorix.domain.dto.RealmIntegerWrapper;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmTestRealmProxy extends RealmTest
    implements RealmObjectProxy, RealmTestRealmProxyInterface {

  /**
   * Holds one column index for each of the 21 persisted fields, looked up by name in the opened
   * Realm's schema. Accessors and static writers use these indices rather than fixed positions, so
   * the code does not depend on the order in which the table stores its columns.
   */
  static final class RealmTestColumnInfo extends ColumnInfo {
    /**
     * Column of the primary key; every lookup by key (findFirstLong, nativeFindFirstInt) and every
     * row creation with a key uses this index.
     */
    long idRealmTestIndex;
    long nameIndex;
    long changedNameIndex;
    long colorHexIndex;
    long imageUrlIndex;
    long darkTextColorIndex;
    /**
     * Column holding a list of links to RealmTestQuestion rows; it is read as an OsList, never as
     * a scalar.
     */
    long realmTestQuestionsIndex;
    long startTimestampIndex;
    long lastUpdateTimestampIndex;
    long practiceTestTypeIndex;
    long practiceDifficultyTypeIndex;
    /**
     * Link-list column to RealmIntegerWrapper rows, handled the same way as
     * realmTestQuestionsIndex.
     */
    long categoryIdListIndex;
    long pinedIndex;
    long mixUpIndex;
    long learningModeIndex;
    long markedQuestionIndex;
    /**
     * Second link-list column to RealmIntegerWrapper rows; it is independent of
     * categoryIdListIndex even though both lists hold the same target type.
     */
    long learningModeWrongAnswersIndex;
    long languageIndex;
    long timeStoppingIndex;
    long timerInSecondsIndex;
    long timeAmountPerQuestionIndex;

    RealmTestColumnInfo(OsSchemaInfo schemaInfo) {
      // Sizes the base class for 21 column entries, one per addColumnDetails call below. Adding a
      // field means changing this count, the builder count in createExpectedObjectSchemaInfo,
      // FIELD_NAMES and both copy paths together.
      super(21);
      // Fetches the schema entry by the class name "RealmTest", the same name the builder uses and
      // the table name without its "class_" prefix (see getTableName).
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTest");
      // Each addColumnDetails call registers a field name and returns its column index. The names
      // must match those in createExpectedObjectSchemaInfo and FIELD_NAMES exactly, or the index
      // would point at the wrong column or at none.
      this.idRealmTestIndex = addColumnDetails("idRealmTest", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", objectSchemaInfo);
      this.changedNameIndex = addColumnDetails("changedName", objectSchemaInfo);
      this.colorHexIndex = addColumnDetails("colorHex", objectSchemaInfo);
      this.imageUrlIndex = addColumnDetails("imageUrl", objectSchemaInfo);
      this.darkTextColorIndex = addColumnDetails("darkTextColor", objectSchemaInfo);
      this.realmTestQuestionsIndex = addColumnDetails("realmTestQuestions", objectSchemaInfo);
      this.startTimestampIndex = addColumnDetails("startTimestamp", objectSchemaInfo);
      this.lastUpdateTimestampIndex = addColumnDetails("lastUpdateTimestamp", objectSchemaInfo);
      this.practiceTestTypeIndex = addColumnDetails("practiceTestType", objectSchemaInfo);
      this.practiceDifficultyTypeIndex = addColumnDetails("practiceDifficultyType", objectSchemaInfo);
      this.categoryIdListIndex = addColumnDetails("categoryIdList", objectSchemaInfo);
      this.pinedIndex = addColumnDetails("pined", objectSchemaInfo);
      this.mixUpIndex = addColumnDetails("mixUp", objectSchemaInfo);
      this.learningModeIndex = addColumnDetails("learningMode", objectSchemaInfo);
      this.markedQuestionIndex = addColumnDetails("markedQuestion", objectSchemaInfo);
      this.learningModeWrongAnswersIndex = addColumnDetails("learningModeWrongAnswers", objectSchemaInfo);
      this.languageIndex = addColumnDetails("language", objectSchemaInfo);
      this.timeStoppingIndex = addColumnDetails("timeStopping", objectSchemaInfo);
      this.timerInSecondsIndex = addColumnDetails("timerInSeconds", objectSchemaInfo);
      this.timeAmountPerQuestionIndex = addColumnDetails("timeAmountPerQuestion", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean): the base constructor takes the shared details and
     * the mutable flag, and copy(src, this) then moves the 21 index fields that the base class
     * does not know about.
     */
    RealmTestColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmTestColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmTestColumnInfo src = (RealmTestColumnInfo) rawSrc;
      final RealmTestColumnInfo dst = (RealmTestColumnInfo) rawDst;
      dst.idRealmTestIndex = src.idRealmTestIndex;
      dst.nameIndex = src.nameIndex;
      dst.changedNameIndex = src.changedNameIndex;
      dst.colorHexIndex = src.colorHexIndex;
      dst.imageUrlIndex = src.imageUrlIndex;
      dst.darkTextColorIndex = src.darkTextColorIndex;
      dst.realmTestQuestionsIndex = src.realmTestQuestionsIndex;
      dst.startTimestampIndex = src.startTimestampIndex;
      dst.lastUpdateTimestampIndex = src.lastUpdateTimestampIndex;
      dst.practiceTestTypeIndex = src.practiceTestTypeIndex;
      dst.practiceDifficultyTypeIndex = src.practiceDifficultyTypeIndex;
      dst.categoryIdListIndex = src.categoryIdListIndex;
      dst.pinedIndex = src.pinedIndex;
      dst.mixUpIndex = src.mixUpIndex;
      dst.learningModeIndex = src.learningModeIndex;
      dst.markedQuestionIndex = src.markedQuestionIndex;
      dst.learningModeWrongAnswersIndex = src.learningModeWrongAnswersIndex;
      dst.languageIndex = src.languageIndex;
      dst.timeStoppingIndex = src.timeStoppingIndex;
      dst.timerInSecondsIndex = src.timerInSecondsIndex;
      dst.timeAmountPerQuestionIndex = src.timeAmountPerQuestionIndex;
    }
  }

  /**
   * Built once when the class loads. This initializer runs before the static block below, so
   * createExpectedObjectSchemaInfo must not read FIELD_NAMES, which is still null at that moment.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * The persisted field names in schema order. The static block assigns this list and wraps it as
   * unmodifiable, so getFieldNames can hand the one shared list to any caller.
   */
  private static final List<String> FIELD_NAMES;

  static {
    // Capacity 21 matches the number of names added below; the order matches the column-info
    // constructor and the schema builder.
    List<String> fieldNames = new ArrayList<String>(21);
    fieldNames.add("idRealmTest");
    fieldNames.add("name");
    fieldNames.add("changedName");
    fieldNames.add("colorHex");
    fieldNames.add("imageUrl");
    fieldNames.add("darkTextColor");
    fieldNames.add("realmTestQuestions");
    fieldNames.add("startTimestamp");
    fieldNames.add("lastUpdateTimestamp");
    fieldNames.add("practiceTestType");
    fieldNames.add("practiceDifficultyType");
    fieldNames.add("categoryIdList");
    fieldNames.add("pined");
    fieldNames.add("mixUp");
    fieldNames.add("learningMode");
    fieldNames.add("markedQuestion");
    fieldNames.add("learningModeWrongAnswers");
    fieldNames.add("language");
    fieldNames.add("timeStopping");
    fieldNames.add("timerInSeconds");
    fieldNames.add("timeAmountPerQuestion");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indices for the Realm this row belongs to, taken from the object context in
   * realm$injectObjectContext; null until that runs.
   */
  private RealmTestColumnInfo columnInfo;
  /**
   * Holds the Realm, the row and the construction-time flags; every accessor dereferences it, so a
   * proxy must be injected before any field is touched.
   */
  private ProxyState<RealmTest> proxyState;
  /**
   * Wrapper over the row's native link list, created on the first realmGet$realmTestQuestions call
   * and returned on every later call to this proxy.
   */
  private RealmList<RealmTestQuestion> realmTestQuestionsRealmList;
  private RealmList<RealmIntegerWrapper> categoryIdListRealmList;
  private RealmList<RealmIntegerWrapper> learningModeWrongAnswersRealmList;

  /**
   * The body relies on proxyState having been set by realm$injectObjectContext before it runs,
   * otherwise it throws NullPointerException. Marking construction finished ends the window in
   * which the setters drop default values or write them with the default flag (see realmSet$name).
   */
  RealmTestRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries this class's column info; the shown callers set it from
    // realm.getSchema().getColumnInfo(RealmTest.class).
    columnInfo = (RealmTestColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<RealmTest>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The default-value flag and the exclude list only matter while construction is unfinished;
    // the scalar setters read the flag, and the three list setters read both.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public long realmGet$idRealmTest() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.idRealmTestIndex);
  }

  @Override
  public void realmSet$idRealmTest(long value) {
    // During construction the model's own field initializer may assign an id; that value is
    // dropped because the row already carries the key it was created with.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // the primary key is immutable once the object exists
    proxyState.getRealm$realm().checkIfValid();
    // Reached for every set after construction, including one with the value already stored, and
    // only after the Realm passes its validity check.
    throw new RealmException("Primary key field 'idRealmTest' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  @Override
  public void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      // The flag is false when the creator rejects default values, as copy and the update path of
      // copyOrUpdate do, so a string set by the model's field initializer never reaches the row.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The Table overload used here takes the row index and the default-value flag, which the
      // two-argument Row setters below do not.
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      }
      return;
    }
    // Construction is over, so this is an ordinary write; the validity check comes first so a
    // closed or invalid Realm fails before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }
  }

  @Override
  public String realmGet$changedName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.changedNameIndex);
  }

  @Override
  public void realmSet$changedName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Nullable column, so null is stored as an empty cell rather than rejected.
      if (value == null) {
        row.getTable().setNull(columnInfo.changedNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.changedNameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.changedNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.changedNameIndex, value);
    }
  }

  @Override
  public String realmGet$colorHex() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.colorHexIndex);
  }

  @Override
  public void realmSet$colorHex(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null colour clears the cell during construction as well as afterwards.
      if (value == null) {
        row.getTable().setNull(columnInfo.colorHexIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.colorHexIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.colorHexIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.colorHexIndex, value);
    }
  }

  @Override
  public String realmGet$imageUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
  }

  @Override
  public void realmSet$imageUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.imageUrlIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
    }
  }

  @Override
  public boolean realmGet$darkTextColor() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.darkTextColorIndex);
  }

  @Override
  public void realmSet$darkTextColor(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // During construction the value goes through the table with the default flag set, as in
      // realmSet$name.
      row.getTable().setBoolean(columnInfo.darkTextColorIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.darkTextColorIndex, value);
  }

  @Override
  public RealmList<RealmTestQuestion> realmGet$realmTestQuestions() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (realmTestQuestionsRealmList != null) {
      return realmTestQuestionsRealmList;
    } else {
      // getModelList returns the native list held in this row's column; the RealmList built over
      // it is bound to the Realm, so add and clear on it change the stored links, which
      // createOrUpdateUsingJsonObject relies on.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmTestQuestionsIndex);
      realmTestQuestionsRealmList = new RealmList<RealmTestQuestion>(RealmTestQuestion.class, osList, proxyState.getRealm$realm());
      return realmTestQuestionsRealmList;
    }
  }

  @Override
  public void realmSet$realmTestQuestions(RealmList<RealmTestQuestion> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The list is excluded when createOrUpdateUsingJsonObject found it in the JSON, so a default
      // list from the model's initializer is not written only to be replaced by the JSON array.
      if (proxyState.getExcludeFields$realm().contains("realmTestQuestions")) {
        return;
      }
      // A list already bound to the Realm holds rows; only a plain list needs its items copied in
      // first.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RealmTestQuestion> original = value;
        value = new RealmList<RealmTestQuestion>();
        for (RealmTestQuestion item : original) {
          // Null items and items already in a Realm are kept as they are; copyToRealm applies only
          // to plain items, and each of those becomes a new row.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both the construction path and an ordinary call arrive here with value either null, a
    // Realm-bound list, or the rebuilt list.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmTestQuestionsIndex);
    // Equal lengths overwrite each slot in place; a stored list of 3 links and a 3-item value
    // gives three setRow calls and no removal.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // Each element is checked before its row index is read; the cast to RealmObjectProxy on
        // the next line needs a proxy-backed element.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Different length or null: all stored links are removed first, so 3 stored links and a
      // 2-item value give removeAll followed by two addRow calls, and a null value leaves the list
      // empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  public long realmGet$startTimestamp() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.startTimestampIndex);
  }

  @Override
  public void realmSet$startTimestamp(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.startTimestampIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.startTimestampIndex, value);
  }

  @Override
  public long realmGet$lastUpdateTimestamp() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.lastUpdateTimestampIndex);
  }

  @Override
  public void realmSet$lastUpdateTimestamp(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.lastUpdateTimestampIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.lastUpdateTimestampIndex, value);
  }

  @Override
  public String realmGet$practiceTestType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.practiceTestTypeIndex);
  }

  @Override
  public void realmSet$practiceTestType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.practiceTestTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.practiceTestTypeIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.practiceTestTypeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.practiceTestTypeIndex, value);
    }
  }

  @Override
  public String realmGet$practiceDifficultyType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.practiceDifficultyTypeIndex);
  }

  @Override
  public void realmSet$practiceDifficultyType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.practiceDifficultyTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.practiceDifficultyTypeIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.practiceDifficultyTypeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.practiceDifficultyTypeIndex, value);
    }
  }

  @Override
  public RealmList<RealmIntegerWrapper> realmGet$categoryIdList() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (categoryIdListRealmList != null) {
      return categoryIdListRealmList;
    } else {
      // Native link list of RealmIntegerWrapper rows for this row; changes made through the
      // wrapper change the stored links.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryIdListIndex);
      categoryIdListRealmList = new RealmList<RealmIntegerWrapper>(RealmIntegerWrapper.class, osList, proxyState.getRealm$realm());
      return categoryIdListRealmList;
    }
  }

  @Override
  public void realmSet$categoryIdList(RealmList<RealmIntegerWrapper> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Skipped when the JSON input supplies categoryIdList, which is filled from the JSON
      // afterwards.
      if (proxyState.getExcludeFields$realm().contains("categoryIdList")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RealmIntegerWrapper> original = value;
        value = new RealmList<RealmIntegerWrapper>();
        for (RealmIntegerWrapper item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // Each plain wrapper becomes its own new row; two equal but distinct plain wrappers
            // give two rows.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryIdListIndex);
    // With 2 stored links and a 2-item value, slots 0 and 1 are overwritten in place.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // A null value ends with an empty link list; it does not delete the RealmIntegerWrapper rows
      // that were linked.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  public boolean realmGet$pined() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pinedIndex);
  }

  @Override
  public void realmSet$pined(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.pinedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.pinedIndex, value);
  }

  @Override
  public boolean realmGet$mixUp() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mixUpIndex);
  }

  @Override
  public void realmSet$mixUp(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.mixUpIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.mixUpIndex, value);
  }

  @Override
  public boolean realmGet$learningMode() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.learningModeIndex);
  }

  @Override
  public void realmSet$learningMode(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.learningModeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.learningModeIndex, value);
  }

  @Override
  public boolean realmGet$markedQuestion() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.markedQuestionIndex);
  }

  @Override
  public void realmSet$markedQuestion(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.markedQuestionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.markedQuestionIndex, value);
  }

  @Override
  public RealmList<RealmIntegerWrapper> realmGet$learningModeWrongAnswers() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (learningModeWrongAnswersRealmList != null) {
      return learningModeWrongAnswersRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.learningModeWrongAnswersIndex);
      learningModeWrongAnswersRealmList = new RealmList<RealmIntegerWrapper>(RealmIntegerWrapper.class, osList, proxyState.getRealm$realm());
      return learningModeWrongAnswersRealmList;
    }
  }

  @Override
  public void realmSet$learningModeWrongAnswers(RealmList<RealmIntegerWrapper> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Skipped when the JSON input carries learningModeWrongAnswers, which is filled from the
      // JSON afterwards.
      if (proxyState.getExcludeFields$realm().contains("learningModeWrongAnswers")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RealmIntegerWrapper> original = value;
        value = new RealmList<RealmIntegerWrapper>();
        for (RealmIntegerWrapper item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.learningModeWrongAnswersIndex);
    // Equal lengths overwrite by position; any other length, or null, clears the list and rebuilds
    // it.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  public String realmGet$language() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.languageIndex);
  }

  @Override
  public void realmSet$language(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.languageIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.languageIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.languageIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.languageIndex, value);
    }
  }

  @Override
  public boolean realmGet$timeStopping() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.timeStoppingIndex);
  }

  @Override
  public void realmSet$timeStopping(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.timeStoppingIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.timeStoppingIndex, value);
  }

  @Override
  public long realmGet$timerInSeconds() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.timerInSecondsIndex);
  }

  @Override
  public void realmSet$timerInSeconds(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.timerInSecondsIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.timerInSecondsIndex, value);
  }

  @Override
  public long realmGet$timeAmountPerQuestion() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.timeAmountPerQuestionIndex);
  }

  @Override
  public void realmSet$timeAmountPerQuestion(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.timeAmountPerQuestionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.timeAmountPerQuestionIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Describes the table this proxy expects: 21 properties in the same order as FIELD_NAMES and
    // the column info, where 21 is the number added below and 0 leaves no room for others. Strings
    // are nullable (required flag false), while every boolean and long is required, which is why
    // the JSON readers throw on null for exactly those fields.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTest", 21, 0);
    // flags: primary key, indexed, required
    builder.addPersistedProperty("idRealmTest", RealmFieldType.INTEGER, true, true, true);
    // All three flags are false: not a key, not indexed, and nullable.
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("changedName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("colorHex", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("imageUrl", RealmFieldType.STRING, false, false, false);
    // The final true makes darkTextColor required, so it can never be null.
    builder.addPersistedProperty("darkTextColor", RealmFieldType.BOOLEAN, false, false, true);
    // A link list takes the target class name instead of flags; the name must match the schema
    // name of RealmTestQuestion or the link cannot be resolved.
    builder.addPersistedLinkProperty("realmTestQuestions", RealmFieldType.LIST, "RealmTestQuestion");
    builder.addPersistedProperty("startTimestamp", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("lastUpdateTimestamp", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("practiceTestType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("practiceDifficultyType", RealmFieldType.STRING, false, false, false);
    // Links to RealmIntegerWrapper rows; learningModeWrongAnswers below targets the same class
    // through a separate column.
    builder.addPersistedLinkProperty("categoryIdList", RealmFieldType.LIST, "RealmIntegerWrapper");
    builder.addPersistedProperty("pined", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("mixUp", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("learningMode", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("markedQuestion", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedLinkProperty("learningModeWrongAnswers", RealmFieldType.LIST, "RealmIntegerWrapper");
    builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("timeStopping", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("timerInSeconds", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("timeAmountPerQuestion", RealmFieldType.INTEGER, false, false, true);
    // The result is stored in expectedObjectSchemaInfo and returned by
    // getExpectedObjectSchemaInfo.
    return builder.build();
  }

  /**
   * Returns the description built once at class load; every call gets the same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column indices against the given schema; indices depend on the opened schema, so
   * the result belongs to that schema only.
   */
  public static RealmTestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmTestColumnInfo(schemaInfo);
  }

  /**
   * The class name with a "class_" prefix; it must agree with the "RealmTest" name used by the
   * schema builder and the column lookup.
   */
  public static String getTableName() {
    return "class_RealmTest";
  }

  /**
   * Returns the shared unmodifiable list; callers cannot change it.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  @SuppressWarnings("cast")
  public static RealmTest createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // One slot for each of the three list fields that may be excluded from default-value writes.
    final List<String> excludeFields = new ArrayList<String>(3);
    RealmTestRealmProxy obj = null;
    // Only the update path looks for an existing row; with update false a new row is always
    // requested.
    if (update) {
      Table table = realm.getTable(RealmTest.class);
      RealmTestColumnInfo columnInfo = (RealmTestColumnInfo) realm.getSchema().getColumnInfo(RealmTest.class);
      long pkColumnIndex = columnInfo.idRealmTestIndex;
      long rowIndex = Table.NO_MATCH;
      // isNull is true both for an explicit null and for a missing key, so either case skips the
      // lookup and leaves rowIndex at NO_MATCH.
      if (!json.isNull("idRealmTest")) {
        // Searches the key column for the first row holding this id; e.g. {"idRealmTest": 7} finds
        // the row whose key is 7, if there is one.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("idRealmTest"));
      }
      // A match gets a proxy built through the object context with default values rejected and no
      // excluded fields, so the model's initializers do not overwrite stored values.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmTest.class), false, Collections.<String> emptyList());
          obj = new RealmTestRealmProxy();
        } finally {
          // Clearing in finally runs even if construction throws, so a stale row is never left in
          // the context for the next proxy.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched.
    if (obj == null) {
      // A list present in the JSON is excluded from default-value writing, because it is filled
      // from the JSON array below.
      if (json.has("realmTestQuestions")) {
        excludeFields.add("realmTestQuestions");
      }
      if (json.has("categoryIdList")) {
        excludeFields.add("categoryIdList");
      }
      if (json.has("learningModeWrongAnswers")) {
        excludeFields.add("learningModeWrongAnswers");
      }
      // With the key missing entirely, no row is created and the method throws below; with update
      // true and a missing key the lookup above was skipped for the same reason.
      if (json.has("idRealmTest")) {
        if (json.isNull("idRealmTest")) {
          // An explicit JSON null is passed on as a null key; the handling of that is left to
          // createObjectInternal.
          obj = (RealmTestRealmProxy) realm.createObjectInternal(RealmTest.class, null, true, excludeFields);
        } else {
          // Creates the row with this key and accepts default values for the other fields, except
          // for the excluded lists.
          obj = (RealmTestRealmProxy) realm.createObjectInternal(RealmTest.class, json.getLong("idRealmTest"), true, excludeFields);
        }
      } else {
        // Thrown only when no row was matched and the JSON has no idRealmTest key at all.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idRealmTest'.");
      }
    }
    // From here on each field is written only if its key is present; JSON null becomes a cleared
    // cell for the nullable strings.
    if (json.has("name")) {
      if (json.isNull("name")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$name(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("changedName")) {
      if (json.isNull("changedName")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$changedName(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$changedName((String) json.getString("changedName"));
      }
    }
    if (json.has("colorHex")) {
      if (json.isNull("colorHex")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$colorHex(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$colorHex((String) json.getString("colorHex"));
      }
    }
    if (json.has("imageUrl")) {
      if (json.isNull("imageUrl")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$imageUrl(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$imageUrl((String) json.getString("imageUrl"));
      }
    }
    // A required field given as JSON null throws IllegalArgumentException instead of being
    // written; fields set before it stay written in the current row.
    if (json.has("darkTextColor")) {
      if (json.isNull("darkTextColor")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'darkTextColor' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$darkTextColor((boolean) json.getBoolean("darkTextColor"));
      }
    }
    // A null array clears the link list through the setter; otherwise the list is emptied and each
    // array element is created or updated by the child proxy and appended in array order.
    if (json.has("realmTestQuestions")) {
      if (json.isNull("realmTestQuestions")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$realmTestQuestions(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmGet$realmTestQuestions().clear();
        // getJSONArray throws JSONException when the value is not an array, so
        // {"realmTestQuestions": 5} fails here.
        JSONArray array = json.getJSONArray("realmTestQuestions");
        for (int i = 0; i < array.length(); i++) {
          // Each element must be a JSON object; getJSONObject throws JSONException for anything
          // else.
          JSONObject item = array.getJSONObject(i);
          // The child proxy receives the same update flag, so a question with a known key updates
          // that row instead of creating another.
          RealmTestQuestion realmTestQuestionObj = RealmTestQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((RealmTestRealmProxyInterface) obj).realmGet$realmTestQuestions().add(realmTestQuestionObj);
        }
      }
    }
    // Required long: null throws, and any other value goes through getLong.
    if (json.has("startTimestamp")) {
      if (json.isNull("startTimestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'startTimestamp' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$startTimestamp((long) json.getLong("startTimestamp"));
      }
    }
    // Same rule as startTimestamp for the second timestamp.
    if (json.has("lastUpdateTimestamp")) {
      if (json.isNull("lastUpdateTimestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdateTimestamp' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$lastUpdateTimestamp((long) json.getLong("lastUpdateTimestamp"));
      }
    }
    // Nullable string: JSON null clears the cell, other values are read with getString.
    if (json.has("practiceTestType")) {
      if (json.isNull("practiceTestType")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$practiceTestType(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$practiceTestType((String) json.getString("practiceTestType"));
      }
    }
    // Same handling as practiceTestType.
    if (json.has("practiceDifficultyType")) {
      if (json.isNull("practiceDifficultyType")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$practiceDifficultyType(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$practiceDifficultyType((String) json.getString("practiceDifficultyType"));
      }
    }
    // Same rebuild as realmTestQuestions, with RealmIntegerWrapper elements.
    if (json.has("categoryIdList")) {
      if (json.isNull("categoryIdList")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$categoryIdList(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmGet$categoryIdList().clear();
        // The array must contain JSON objects, one per wrapper row.
        JSONArray array = json.getJSONArray("categoryIdList");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          // Each wrapper is created or updated with the same update flag as this call.
          RealmIntegerWrapper realmIntegerWrapperObj = RealmIntegerWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((RealmTestRealmProxyInterface) obj).realmGet$categoryIdList().add(realmIntegerWrapperObj);
        }
      }
    }
    // Required boolean: null throws IllegalArgumentException.
    if (json.has("pined")) {
      if (json.isNull("pined")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pined' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$pined((boolean) json.getBoolean("pined"));
      }
    }
    // Required boolean, same rule as pined.
    if (json.has("mixUp")) {
      if (json.isNull("mixUp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'mixUp' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$mixUp((boolean) json.getBoolean("mixUp"));
      }
    }
    // Required boolean, same rule as pined.
    if (json.has("learningMode")) {
      if (json.isNull("learningMode")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'learningMode' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$learningMode((boolean) json.getBoolean("learningMode"));
      }
    }
    // Required boolean, same rule as pined.
    if (json.has("markedQuestion")) {
      if (json.isNull("markedQuestion")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'markedQuestion' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$markedQuestion((boolean) json.getBoolean("markedQuestion"));
      }
    }
    // Same rebuild as categoryIdList, in the separate learningModeWrongAnswers column.
    if (json.has("learningModeWrongAnswers")) {
      if (json.isNull("learningModeWrongAnswers")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$learningModeWrongAnswers(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmGet$learningModeWrongAnswers().clear();
        // Must be an array of JSON objects, as for categoryIdList.
        JSONArray array = json.getJSONArray("learningModeWrongAnswers");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          // Shares the update flag with this call, so wrappers with known keys are updated.
          RealmIntegerWrapper realmIntegerWrapperObj = RealmIntegerWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((RealmTestRealmProxyInterface) obj).realmGet$learningModeWrongAnswers().add(realmIntegerWrapperObj);
        }
      }
    }
    // Nullable string: JSON null clears the cell.
    if (json.has("language")) {
      if (json.isNull("language")) {
        ((RealmTestRealmProxyInterface) obj).realmSet$language(null);
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$language((String) json.getString("language"));
      }
    }
    // Required boolean, same rule as pined.
    if (json.has("timeStopping")) {
      if (json.isNull("timeStopping")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timeStopping' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$timeStopping((boolean) json.getBoolean("timeStopping"));
      }
    }
    // Required long: null throws.
    if (json.has("timerInSeconds")) {
      if (json.isNull("timerInSeconds")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timerInSeconds' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$timerInSeconds((long) json.getLong("timerInSeconds"));
      }
    }
    // Required long: null throws.
    if (json.has("timeAmountPerQuestion")) {
      if (json.isNull("timeAmountPerQuestion")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timeAmountPerQuestion' to null.");
      } else {
        ((RealmTestRealmProxyInterface) obj).realmSet$timeAmountPerQuestion((long) json.getLong("timeAmountPerQuestion"));
      }
    }
    // Returns a proxy whether it wraps a new row or an updated one; it is null only if no branch
    // above assigned one, which the primary-key check prevents.
    return obj;
  }

  @SuppressWarnings("cast")
  public static RealmTest createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain RealmTest, not a proxy, so the setters below only change Java fields until
    // copyToRealm runs.
    RealmTest obj = new RealmTest();
    // Records that the key was seen, because with a stream the presence check can only happen
    // after the whole object is read.
    boolean jsonHasPrimaryKey = false;
    // The reader must be positioned at the start of an object, and the matching endObject below
    // consumes its close.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("idRealmTest")) {
        // A null key is consumed with skipValue before throwing, so the reader is left past the
        // value.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'idRealmTest' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$idRealmTest((long) reader.nextLong());
        }
        // Set only after a non-null key is stored, since a null key throws before this line.
        jsonHasPrimaryKey = true;
      } else if (name.equals("name")) {
        // For nullable strings, a JSON null is consumed with skipValue and stored as null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$name(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
        }
      } else if (name.equals("changedName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$changedName(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$changedName((String) reader.nextString());
        }
      } else if (name.equals("colorHex")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$colorHex(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$colorHex((String) reader.nextString());
        }
      } else if (name.equals("imageUrl")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$imageUrl(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$imageUrl((String) reader.nextString());
        }
      } else if (name.equals("darkTextColor")) {
        // A required boolean given as null throws after the null is consumed.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'darkTextColor' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$darkTextColor((boolean) reader.nextBoolean());
        }
      } else if (name.equals("realmTestQuestions")) {
        // A null list sets the field to null; otherwise a fresh plain RealmList is assigned and
        // then filled element by element.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$realmTestQuestions(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$realmTestQuestions(new RealmList<RealmTestQuestion>());
          // The array is read in full between beginArray and endArray, with each element parsed by
          // the child proxy's stream reader.
          reader.beginArray();
          while (reader.hasNext()) {
            // Each element is handed to the question proxy's reader, positioned at that element's
            // object.
            RealmTestQuestion item = RealmTestQuestionRealmProxy.createUsingJsonStream(realm, reader);
            ((RealmTestRealmProxyInterface) obj).realmGet$realmTestQuestions().add(item);
          }
          // endArray must follow the last element; the loop ends when hasNext reports no more
          // elements.
          reader.endArray();
        }
      } else if (name.equals("startTimestamp")) {
        // Required long: null throws after it is consumed.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'startTimestamp' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$startTimestamp((long) reader.nextLong());
        }
      } else if (name.equals("lastUpdateTimestamp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdateTimestamp' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$lastUpdateTimestamp((long) reader.nextLong());
        }
      } else if (name.equals("practiceTestType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$practiceTestType(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$practiceTestType((String) reader.nextString());
        }
      } else if (name.equals("practiceDifficultyType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$practiceDifficultyType(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$practiceDifficultyType((String) reader.nextString());
        }
      } else if (name.equals("categoryIdList")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$categoryIdList(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$categoryIdList(new RealmList<RealmIntegerWrapper>());
          // Same array handling as realmTestQuestions, for RealmIntegerWrapper elements.
          reader.beginArray();
          while (reader.hasNext()) {
            // The wrapper proxy's reader parses one element object.
            RealmIntegerWrapper item = RealmIntegerWrapperRealmProxy.createUsingJsonStream(realm, reader);
            ((RealmTestRealmProxyInterface) obj).realmGet$categoryIdList().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("pined")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'pined' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$pined((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mixUp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mixUp' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$mixUp((boolean) reader.nextBoolean());
        }
      } else if (name.equals("learningMode")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'learningMode' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$learningMode((boolean) reader.nextBoolean());
        }
      } else if (name.equals("markedQuestion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'markedQuestion' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$markedQuestion((boolean) reader.nextBoolean());
        }
      } else if (name.equals("learningModeWrongAnswers")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$learningModeWrongAnswers(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$learningModeWrongAnswers(new RealmList<RealmIntegerWrapper>());
          // Same array handling, for the learningModeWrongAnswers list.
          reader.beginArray();
          while (reader.hasNext()) {
            RealmIntegerWrapper item = RealmIntegerWrapperRealmProxy.createUsingJsonStream(realm, reader);
            ((RealmTestRealmProxyInterface) obj).realmGet$learningModeWrongAnswers().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("language")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmTestRealmProxyInterface) obj).realmSet$language(null);
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$language((String) reader.nextString());
        }
      } else if (name.equals("timeStopping")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'timeStopping' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$timeStopping((boolean) reader.nextBoolean());
        }
      } else if (name.equals("timerInSeconds")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'timerInSeconds' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$timerInSeconds((long) reader.nextLong());
        }
      } else if (name.equals("timeAmountPerQuestion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'timeAmountPerQuestion' to null.");
        } else {
          ((RealmTestRealmProxyInterface) obj).realmSet$timeAmountPerQuestion((long) reader.nextLong());
        }
      } else {
        // An unknown name has its whole value skipped, nested objects included, so extra keys do
        // not fail the parse.
        reader.skipValue();
      }
    }
    // Consumes the closing brace of the object begun above.
    reader.endObject();
    // The check runs after the whole object is read, so the key may appear anywhere:
    // {"name":"a","idRealmTest":3} passes, {"name":"a"} throws here.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idRealmTest'.");
    }
    // Only here is this object's row written; the lists collected above are copied with it.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed RealmTest for the given object. An object already in this Realm is returned
   * unchanged; otherwise, with update true and a stored row holding the same key, that row is
   * updated, and in every other case a new row is created by copy.
   */
  public static RealmTest copyOrUpdate(Realm realm, RealmTest object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Only objects already attached to some Realm take this branch; plain objects skip straight to
    // the cache lookup.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // Objects owned by a Realm instance on another thread are rejected before anything is read
      // from them.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Same file: the object is already stored here and is returned as is. A managed object from
      // a different file falls through and is copied like a plain one.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache holds objects already handled in this copy operation, so a second reference to the
    // same source returns the same managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmTest) cachedRealmObject;
    } else {
      RealmTest realmObject = null;
      // Starts as the caller's flag and drops to false when no stored row has the key.
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(RealmTest.class);
        RealmTestColumnInfo columnInfo = (RealmTestColumnInfo) realm.getSchema().getColumnInfo(RealmTest.class);
        long pkColumnIndex = columnInfo.idRealmTestIndex;
        // Looks up the row whose key equals the object's idRealmTest.
        long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
        // No match: fall back to copy, which creates the row.
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            // Builds a proxy over the found row with default values rejected, so the stored values
            // stay until update overwrites them.
            objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmTest.class), false, Collections.<String> emptyList());
            realmObject = new RealmTestRealmProxy();
            // Cached before update runs, so a reference back to this object from inside its lists
            // resolves to this proxy instead of recursing forever.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            // The context is cleared even if construction throws.
            objectContext.clear();
          }
        }
      }
      if (canUpdate) {
        return update(realm, realmObject, object, cache);
      } else {
        return copy(realm, object, update, cache);
      }
    }
  }

  /**
   * Creates a new row keyed by newObject's idRealmTest and copies every other field into it. Lists
   * are rebuilt item by item, each taken from the cache or handed to the child proxy's
   * copyOrUpdate with the same update flag.
   */
  public static RealmTest copy(Realm realm, RealmTest newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Returns the earlier copy when this source was already copied in the same operation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmTest) cachedRealmObject;
    } else {
      // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
      RealmTest realmObject = realm.createObjectInternal(RealmTest.class, ((RealmTestRealmProxyInterface) newObject).realmGet$idRealmTest(), false, Collections.<String>emptyList());
      // Cached before any field is copied, so cycles through the lists find this row instead of
      // creating another.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((RealmTestRealmProxyInterface) realmObject).realmSet$name(((RealmTestRealmProxyInterface) newObject).realmGet$name());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$changedName(((RealmTestRealmProxyInterface) newObject).realmGet$changedName());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$colorHex(((RealmTestRealmProxyInterface) newObject).realmGet$colorHex());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$imageUrl(((RealmTestRealmProxyInterface) newObject).realmGet$imageUrl());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$darkTextColor(((RealmTestRealmProxyInterface) newObject).realmGet$darkTextColor());

      // A null source list skips this block and leaves the new row's list empty.
      RealmList<RealmTestQuestion> realmTestQuestionsList = ((RealmTestRealmProxyInterface) newObject).realmGet$realmTestQuestions();
      if (realmTestQuestionsList != null) {
        RealmList<RealmTestQuestion> realmTestQuestionsRealmList = ((RealmTestRealmProxyInterface) realmObject).realmGet$realmTestQuestions();
        // Clearing before adding drops any links already in the new row's list.
        realmTestQuestionsRealmList.clear();
        for (int i = 0; i < realmTestQuestionsList.size(); i++) {
          RealmTestQuestion realmTestQuestionsItem = realmTestQuestionsList.get(i);
          // A list item already copied in this operation is linked again rather than copied twice;
          // a source list naming one question twice gives two links to one row.
          RealmTestQuestion cacheRealmTestQuestions = (RealmTestQuestion) cache.get(realmTestQuestionsItem);
          if (cacheRealmTestQuestions != null) {
            realmTestQuestionsRealmList.add(cacheRealmTestQuestions);
          } else {
            // Uncached items are copied or updated by the child proxy with this call's update
            // flag, and that call adds them to the cache.
            realmTestQuestionsRealmList.add(RealmTestQuestionRealmProxy.copyOrUpdate(realm, realmTestQuestionsItem, update, cache));
          }
        }
      }
      ((RealmTestRealmProxyInterface) realmObject).realmSet$startTimestamp(((RealmTestRealmProxyInterface) newObject).realmGet$startTimestamp());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$lastUpdateTimestamp(((RealmTestRealmProxyInterface) newObject).realmGet$lastUpdateTimestamp());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$practiceTestType(((RealmTestRealmProxyInterface) newObject).realmGet$practiceTestType());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$practiceDifficultyType(((RealmTestRealmProxyInterface) newObject).realmGet$practiceDifficultyType());

      // Same rebuild as realmTestQuestions, for categoryIdList.
      RealmList<RealmIntegerWrapper> categoryIdListList = ((RealmTestRealmProxyInterface) newObject).realmGet$categoryIdList();
      if (categoryIdListList != null) {
        RealmList<RealmIntegerWrapper> categoryIdListRealmList = ((RealmTestRealmProxyInterface) realmObject).realmGet$categoryIdList();
        categoryIdListRealmList.clear();
        for (int i = 0; i < categoryIdListList.size(); i++) {
          RealmIntegerWrapper categoryIdListItem = categoryIdListList.get(i);
          // Reuses a wrapper copied earlier in this operation.
          RealmIntegerWrapper cachecategoryIdList = (RealmIntegerWrapper) cache.get(categoryIdListItem);
          if (cachecategoryIdList != null) {
            categoryIdListRealmList.add(cachecategoryIdList);
          } else {
            categoryIdListRealmList.add(RealmIntegerWrapperRealmProxy.copyOrUpdate(realm, categoryIdListItem, update, cache));
          }
        }
      }
      ((RealmTestRealmProxyInterface) realmObject).realmSet$pined(((RealmTestRealmProxyInterface) newObject).realmGet$pined());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$mixUp(((RealmTestRealmProxyInterface) newObject).realmGet$mixUp());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$learningMode(((RealmTestRealmProxyInterface) newObject).realmGet$learningMode());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$markedQuestion(((RealmTestRealmProxyInterface) newObject).realmGet$markedQuestion());

      // Same rebuild, for learningModeWrongAnswers.
      RealmList<RealmIntegerWrapper> learningModeWrongAnswersList = ((RealmTestRealmProxyInterface) newObject).realmGet$learningModeWrongAnswers();
      if (learningModeWrongAnswersList != null) {
        RealmList<RealmIntegerWrapper> learningModeWrongAnswersRealmList = ((RealmTestRealmProxyInterface) realmObject).realmGet$learningModeWrongAnswers();
        learningModeWrongAnswersRealmList.clear();
        for (int i = 0; i < learningModeWrongAnswersList.size(); i++) {
          RealmIntegerWrapper learningModeWrongAnswersItem = learningModeWrongAnswersList.get(i);
          RealmIntegerWrapper cachelearningModeWrongAnswers = (RealmIntegerWrapper) cache.get(learningModeWrongAnswersItem);
          if (cachelearningModeWrongAnswers != null) {
            learningModeWrongAnswersRealmList.add(cachelearningModeWrongAnswers);
          } else {
            learningModeWrongAnswersRealmList.add(RealmIntegerWrapperRealmProxy.copyOrUpdate(realm, learningModeWrongAnswersItem, update, cache));
          }
        }
      }
      ((RealmTestRealmProxyInterface) realmObject).realmSet$language(((RealmTestRealmProxyInterface) newObject).realmGet$language());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$timeStopping(((RealmTestRealmProxyInterface) newObject).realmGet$timeStopping());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$timerInSeconds(((RealmTestRealmProxyInterface) newObject).realmGet$timerInSeconds());
      ((RealmTestRealmProxyInterface) realmObject).realmSet$timeAmountPerQuestion(((RealmTestRealmProxyInterface) newObject).realmGet$timeAmountPerQuestion());
      // Returns the managed proxy for the new row, already registered in the cache.
      return realmObject;
    }
  }

  /**
   * Writes one object straight to the native table and returns its row index. An object already
   * stored in this Realm returns its own row index; a key that already exists throws instead of
   * overwriting. Nothing here keeps a proxy for the row.
   */
  public static long insert(Realm realm, RealmTest object, Map<RealmModel, Long> cache) {
    // Fast path: the object is already a row of this Realm file, so its index is returned and
    // nothing is written.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RealmTest.class);
    // The native pointer lets the static Table.native* calls below write without creating a proxy
    // for the row.
    long tableNativePtr = table.getNativePtr();
    RealmTestColumnInfo columnInfo = (RealmTestColumnInfo) realm.getSchema().getColumnInfo(RealmTest.class);
    long pkColumnIndex = columnInfo.idRealmTestIndex;
    long rowIndex = Table.NO_MATCH;
    // The key is read once to pass to the duplicate check.
    Object primaryKeyValue = ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest();
    if (primaryKeyValue != null) {
      // Searches the key column for a row that already holds this id.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
    }
    if (rowIndex == Table.NO_MATCH) {
      // No row holds the key, so one is created with it.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
    } else {
      // A stored row with the same key makes insert throw; insertOrUpdate is the variant that
      // writes into such a row.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before any list is written, so a list item that links back to this object reuses
    // this row index.
    cache.put(object, rowIndex);
    String realmGet$name = ((RealmTestRealmProxyInterface)object).realmGet$name();
    // Nothing is written for a null string, so the column keeps whatever the newly created row
    // holds.
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    String realmGet$changedName = ((RealmTestRealmProxyInterface)object).realmGet$changedName();
    if (realmGet$changedName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.changedNameIndex, rowIndex, realmGet$changedName, false);
    }
    String realmGet$colorHex = ((RealmTestRealmProxyInterface)object).realmGet$colorHex();
    if (realmGet$colorHex != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.colorHexIndex, rowIndex, realmGet$colorHex, false);
    }
    String realmGet$imageUrl = ((RealmTestRealmProxyInterface)object).realmGet$imageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
    }
    // The trailing false marks the write as an ordinary value, not a default.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.darkTextColorIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$darkTextColor(), false);

    RealmList<RealmTestQuestion> realmTestQuestionsList = ((RealmTestRealmProxyInterface) object).realmGet$realmTestQuestions();
    if (realmTestQuestionsList != null) {
      // Native list over the new row's question column; the items are appended in source order.
      OsList realmTestQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmTestQuestionsIndex);
      for (RealmTestQuestion realmTestQuestionsItem : realmTestQuestionsList) {
        // An item already inserted in this call reuses its row index.
        Long cacheItemIndexrealmTestQuestions = cache.get(realmTestQuestionsItem);
        if (cacheItemIndexrealmTestQuestions == null) {
          // The child insert writes the question and returns its row index, adding it to the
          // shared cache.
          cacheItemIndexrealmTestQuestions = RealmTestQuestionRealmProxy.insert(realm, realmTestQuestionsItem, cache);
        }
        realmTestQuestionsOsList.addRow(cacheItemIndexrealmTestQuestions);
      }
    }
    // Required longs are written unconditionally.
    Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$startTimestamp(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$lastUpdateTimestamp(), false);
    String realmGet$practiceTestType = ((RealmTestRealmProxyInterface)object).realmGet$practiceTestType();
    if (realmGet$practiceTestType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.practiceTestTypeIndex, rowIndex, realmGet$practiceTestType, false);
    }
    String realmGet$practiceDifficultyType = ((RealmTestRealmProxyInterface)object).realmGet$practiceDifficultyType();
    if (realmGet$practiceDifficultyType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.practiceDifficultyTypeIndex, rowIndex, realmGet$practiceDifficultyType, false);
    }

    // Same append loop as realmTestQuestions, for categoryIdList.
    RealmList<RealmIntegerWrapper> categoryIdListList = ((RealmTestRealmProxyInterface) object).realmGet$categoryIdList();
    if (categoryIdListList != null) {
      OsList categoryIdListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdListIndex);
      for (RealmIntegerWrapper categoryIdListItem : categoryIdListList) {
        Long cacheItemIndexcategoryIdList = cache.get(categoryIdListItem);
        if (cacheItemIndexcategoryIdList == null) {
          // The wrapper proxy's insert returns the wrapper's row index.
          cacheItemIndexcategoryIdList = RealmIntegerWrapperRealmProxy.insert(realm, categoryIdListItem, cache);
        }
        categoryIdListOsList.addRow(cacheItemIndexcategoryIdList);
      }
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.pinedIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$pined(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mixUpIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$mixUp(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.learningModeIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$learningMode(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.markedQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$markedQuestion(), false);

    // Same append loop, for learningModeWrongAnswers.
    RealmList<RealmIntegerWrapper> learningModeWrongAnswersList = ((RealmTestRealmProxyInterface) object).realmGet$learningModeWrongAnswers();
    if (learningModeWrongAnswersList != null) {
      OsList learningModeWrongAnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.learningModeWrongAnswersIndex);
      for (RealmIntegerWrapper learningModeWrongAnswersItem : learningModeWrongAnswersList) {
        Long cacheItemIndexlearningModeWrongAnswers = cache.get(learningModeWrongAnswersItem);
        if (cacheItemIndexlearningModeWrongAnswers == null) {
          cacheItemIndexlearningModeWrongAnswers = RealmIntegerWrapperRealmProxy.insert(realm, learningModeWrongAnswersItem, cache);
        }
        learningModeWrongAnswersOsList.addRow(cacheItemIndexlearningModeWrongAnswers);
      }
    }
    String realmGet$language = ((RealmTestRealmProxyInterface)object).realmGet$language();
    if (realmGet$language != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.timeStoppingIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeStopping(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.timerInSecondsIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timerInSeconds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.timeAmountPerQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeAmountPerQuestion(), false);
    // Returns the index of the row created by this call.
    return rowIndex;
  }

  /**
   * Inserts several objects with one table, pointer and column-info lookup shared by all of them.
   * Each object follows the same steps as the single-object insert; objects already in the cache,
   * including ones inserted as list items of earlier objects, are skipped.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmTest.class);
    long tableNativePtr = table.getNativePtr();
    RealmTestColumnInfo columnInfo = (RealmTestColumnInfo) realm.getSchema().getColumnInfo(RealmTest.class);
    long pkColumnIndex = columnInfo.idRealmTestIndex;
    RealmTest object = null;
    while (objects.hasNext()) {
      // The cast assumes every element is a RealmTest; any other model type throws
      // ClassCastException.
      object = (RealmTest) objects.next();
      // An object already in the cache was handled earlier in this batch and is skipped.
      if(!cache.containsKey(object)) {
        // An object already stored in this file only has its row index recorded, so later links to
        // it resolve.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
        } else {
          // The first duplicate key throws and stops the loop, so later objects in the iterator
          // are not written.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before its lists are written, as in the single-object insert.
        cache.put(object, rowIndex);
        // Null strings are skipped, as in the single-object insert.
        String realmGet$name = ((RealmTestRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$changedName = ((RealmTestRealmProxyInterface)object).realmGet$changedName();
        if (realmGet$changedName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.changedNameIndex, rowIndex, realmGet$changedName, false);
        }
        String realmGet$colorHex = ((RealmTestRealmProxyInterface)object).realmGet$colorHex();
        if (realmGet$colorHex != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.colorHexIndex, rowIndex, realmGet$colorHex, false);
        }
        String realmGet$imageUrl = ((RealmTestRealmProxyInterface)object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.darkTextColorIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$darkTextColor(), false);

        RealmList<RealmTestQuestion> realmTestQuestionsList = ((RealmTestRealmProxyInterface) object).realmGet$realmTestQuestions();
        if (realmTestQuestionsList != null) {
          // Links are appended to the new row's list in source order.
          OsList realmTestQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmTestQuestionsIndex);
          for (RealmTestQuestion realmTestQuestionsItem : realmTestQuestionsList) {
            Long cacheItemIndexrealmTestQuestions = cache.get(realmTestQuestionsItem);
            if (cacheItemIndexrealmTestQuestions == null) {
              cacheItemIndexrealmTestQuestions = RealmTestQuestionRealmProxy.insert(realm, realmTestQuestionsItem, cache);
            }
            realmTestQuestionsOsList.addRow(cacheItemIndexrealmTestQuestions);
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$startTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$lastUpdateTimestamp(), false);
        String realmGet$practiceTestType = ((RealmTestRealmProxyInterface)object).realmGet$practiceTestType();
        if (realmGet$practiceTestType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.practiceTestTypeIndex, rowIndex, realmGet$practiceTestType, false);
        }
        String realmGet$practiceDifficultyType = ((RealmTestRealmProxyInterface)object).realmGet$practiceDifficultyType();
        if (realmGet$practiceDifficultyType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.practiceDifficultyTypeIndex, rowIndex, realmGet$practiceDifficultyType, false);
        }

        RealmList<RealmIntegerWrapper> categoryIdListList = ((RealmTestRealmProxyInterface) object).realmGet$categoryIdList();
        if (categoryIdListList != null) {
          OsList categoryIdListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdListIndex);
          for (RealmIntegerWrapper categoryIdListItem : categoryIdListList) {
            Long cacheItemIndexcategoryIdList = cache.get(categoryIdListItem);
            if (cacheItemIndexcategoryIdList == null) {
              cacheItemIndexcategoryIdList = RealmIntegerWrapperRealmProxy.insert(realm, categoryIdListItem, cache);
            }
            categoryIdListOsList.addRow(cacheItemIndexcategoryIdList);
          }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pinedIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$pined(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mixUpIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$mixUp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.learningModeIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$learningMode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.markedQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$markedQuestion(), false);

        RealmList<RealmIntegerWrapper> learningModeWrongAnswersList = ((RealmTestRealmProxyInterface) object).realmGet$learningModeWrongAnswers();
        if (learningModeWrongAnswersList != null) {
          OsList learningModeWrongAnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.learningModeWrongAnswersIndex);
          for (RealmIntegerWrapper learningModeWrongAnswersItem : learningModeWrongAnswersList) {
            Long cacheItemIndexlearningModeWrongAnswers = cache.get(learningModeWrongAnswersItem);
            if (cacheItemIndexlearningModeWrongAnswers == null) {
              cacheItemIndexlearningModeWrongAnswers = RealmIntegerWrapperRealmProxy.insert(realm, learningModeWrongAnswersItem, cache);
            }
            learningModeWrongAnswersOsList.addRow(cacheItemIndexlearningModeWrongAnswers);
          }
        }
        String realmGet$language = ((RealmTestRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.timeStoppingIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeStopping(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timerInSecondsIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timerInSeconds(), false);
        // All fields of this object are written before the loop moves to the next one.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeAmountPerQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeAmountPerQuestion(), false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same key is reused and overwritten instead of
   * causing an exception. Every field is written, nulls included, and each list is made to match
   * the source list. Returns the row index.
   */
  public static long insertOrUpdate(Realm realm, RealmTest object, Map<RealmModel, Long> cache) {
    // An object already stored in this file returns its own index unchanged.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RealmTest.class);
    long tableNativePtr = table.getNativePtr();
    RealmTestColumnInfo columnInfo = (RealmTestColumnInfo) realm.getSchema().getColumnInfo(RealmTest.class);
    long pkColumnIndex = columnInfo.idRealmTestIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
    }
    if (rowIndex == Table.NO_MATCH) {
      // A row is created only when the key is missing; an existing row is kept and written over
      // below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
    }
    // Cached before lists are written, so cycles back to this object reuse the row.
    cache.put(object, rowIndex);
    String realmGet$name = ((RealmTestRealmProxyInterface)object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      // Null is written explicitly because a reused row may still hold an older string.
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$changedName = ((RealmTestRealmProxyInterface)object).realmGet$changedName();
    if (realmGet$changedName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.changedNameIndex, rowIndex, realmGet$changedName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.changedNameIndex, rowIndex, false);
    }
    String realmGet$colorHex = ((RealmTestRealmProxyInterface)object).realmGet$colorHex();
    if (realmGet$colorHex != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.colorHexIndex, rowIndex, realmGet$colorHex, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.colorHexIndex, rowIndex, false);
    }
    String realmGet$imageUrl = ((RealmTestRealmProxyInterface)object).realmGet$imageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.darkTextColorIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$darkTextColor(), false);

    // Built before the comparison because the stored list's length decides between the two
    // branches.
    OsList realmTestQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmTestQuestionsIndex);
    RealmList<RealmTestQuestion> realmTestQuestionsList = ((RealmTestRealmProxyInterface) object).realmGet$realmTestQuestions();
    // Equal lengths overwrite each slot in place; e.g. 3 stored links and 3 source items give
    // three setRow calls.
    if (realmTestQuestionsList != null && realmTestQuestionsList.size() == realmTestQuestionsOsList.size()) {
      int objets = realmTestQuestionsList.size();
      for (int i = 0; i < objets; i++) {
        RealmTestQuestion realmTestQuestionsItem = realmTestQuestionsList.get(i);
        Long cacheItemIndexrealmTestQuestions = cache.get(realmTestQuestionsItem);
        if (cacheItemIndexrealmTestQuestions == null) {
          // The child insertOrUpdate writes or updates the question row and returns its index.
          cacheItemIndexrealmTestQuestions = RealmTestQuestionRealmProxy.insertOrUpdate(realm, realmTestQuestionsItem, cache);
        }
        realmTestQuestionsOsList.setRow(i, cacheItemIndexrealmTestQuestions);
      }
    } else {
      // Any other length, or a null source list, clears all stored links first; with a null source
      // the list stays empty.
      realmTestQuestionsOsList.removeAll();
      if (realmTestQuestionsList != null) {
        for (RealmTestQuestion realmTestQuestionsItem : realmTestQuestionsList) {
          Long cacheItemIndexrealmTestQuestions = cache.get(realmTestQuestionsItem);
          if (cacheItemIndexrealmTestQuestions == null) {
            cacheItemIndexrealmTestQuestions = RealmTestQuestionRealmProxy.insertOrUpdate(realm, realmTestQuestionsItem, cache);
          }
          realmTestQuestionsOsList.addRow(cacheItemIndexrealmTestQuestions);
        }
      }
    }
    // Required longs are always written, overwriting any stored value.
    Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$startTimestamp(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$lastUpdateTimestamp(), false);
    String realmGet$practiceTestType = ((RealmTestRealmProxyInterface)object).realmGet$practiceTestType();
    if (realmGet$practiceTestType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.practiceTestTypeIndex, rowIndex, realmGet$practiceTestType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.practiceTestTypeIndex, rowIndex, false);
    }
    String realmGet$practiceDifficultyType = ((RealmTestRealmProxyInterface)object).realmGet$practiceDifficultyType();
    if (realmGet$practiceDifficultyType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.practiceDifficultyTypeIndex, rowIndex, realmGet$practiceDifficultyType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.practiceDifficultyTypeIndex, rowIndex, false);
    }

    // Same length-based logic as the question list, for categoryIdList.
    OsList categoryIdListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdListIndex);
    RealmList<RealmIntegerWrapper> categoryIdListList = ((RealmTestRealmProxyInterface) object).realmGet$categoryIdList();
    if (categoryIdListList != null && categoryIdListList.size() == categoryIdListOsList.size()) {
      int objets = categoryIdListList.size();
      for (int i = 0; i < objets; i++) {
        RealmIntegerWrapper categoryIdListItem = categoryIdListList.get(i);
        Long cacheItemIndexcategoryIdList = cache.get(categoryIdListItem);
        if (cacheItemIndexcategoryIdList == null) {
          // The wrapper proxy's insertOrUpdate supplies the index for this slot.
          cacheItemIndexcategoryIdList = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, categoryIdListItem, cache);
        }
        categoryIdListOsList.setRow(i, cacheItemIndexcategoryIdList);
      }
    } else {
      // With 4 stored links and 2 source items, all 4 are removed and 2 are appended.
      categoryIdListOsList.removeAll();
      if (categoryIdListList != null) {
        for (RealmIntegerWrapper categoryIdListItem : categoryIdListList) {
          Long cacheItemIndexcategoryIdList = cache.get(categoryIdListItem);
          if (cacheItemIndexcategoryIdList == null) {
            cacheItemIndexcategoryIdList = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, categoryIdListItem, cache);
          }
          categoryIdListOsList.addRow(cacheItemIndexcategoryIdList);
        }
      }
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.pinedIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$pined(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mixUpIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$mixUp(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.learningModeIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$learningMode(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.markedQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$markedQuestion(), false);

    // Same length-based logic, for learningModeWrongAnswers.
    OsList learningModeWrongAnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.learningModeWrongAnswersIndex);
    RealmList<RealmIntegerWrapper> learningModeWrongAnswersList = ((RealmTestRealmProxyInterface) object).realmGet$learningModeWrongAnswers();
    if (learningModeWrongAnswersList != null && learningModeWrongAnswersList.size() == learningModeWrongAnswersOsList.size()) {
      int objets = learningModeWrongAnswersList.size();
      for (int i = 0; i < objets; i++) {
        RealmIntegerWrapper learningModeWrongAnswersItem = learningModeWrongAnswersList.get(i);
        Long cacheItemIndexlearningModeWrongAnswers = cache.get(learningModeWrongAnswersItem);
        if (cacheItemIndexlearningModeWrongAnswers == null) {
          cacheItemIndexlearningModeWrongAnswers = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, learningModeWrongAnswersItem, cache);
        }
        learningModeWrongAnswersOsList.setRow(i, cacheItemIndexlearningModeWrongAnswers);
      }
    } else {
      // A null source list leaves this list empty.
      learningModeWrongAnswersOsList.removeAll();
      if (learningModeWrongAnswersList != null) {
        for (RealmIntegerWrapper learningModeWrongAnswersItem : learningModeWrongAnswersList) {
          Long cacheItemIndexlearningModeWrongAnswers = cache.get(learningModeWrongAnswersItem);
          if (cacheItemIndexlearningModeWrongAnswers == null) {
            cacheItemIndexlearningModeWrongAnswers = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, learningModeWrongAnswersItem, cache);
          }
          learningModeWrongAnswersOsList.addRow(cacheItemIndexlearningModeWrongAnswers);
        }
      }
    }
    // Null is written explicitly to clear a stored language on a reused row.
    String realmGet$language = ((RealmTestRealmProxyInterface)object).realmGet$language();
    if (realmGet$language != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.timeStoppingIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeStopping(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.timerInSecondsIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timerInSeconds(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.timeAmountPerQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeAmountPerQuestion(), false);
    // Returns the index of the created or reused row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: table, pointer and column info are fetched once, and each
   * element follows the single-object steps. Objects already in the cache are skipped, and objects
   * already stored in this file only have their row index recorded.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmTest.class);
    long tableNativePtr = table.getNativePtr();
    RealmTestColumnInfo columnInfo = (RealmTestColumnInfo) realm.getSchema().getColumnInfo(RealmTest.class);
    long pkColumnIndex = columnInfo.idRealmTestIndex;
    RealmTest object = null;
    while (objects.hasNext()) {
      // Each element must be a RealmTest, or the cast throws.
      object = (RealmTest) objects.next();
      // Skips objects handled earlier in this batch, for example as list items of a previous
      // object.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
        }
        if (rowIndex == Table.NO_MATCH) {
          // Creates the row only for a new key; otherwise the found row is overwritten.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmTestRealmProxyInterface) object).realmGet$idRealmTest());
        }
        // Cached before the list loops, as in the single-object form.
        cache.put(object, rowIndex);
        String realmGet$name = ((RealmTestRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          // Explicit null clears any stored name on a reused row.
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$changedName = ((RealmTestRealmProxyInterface)object).realmGet$changedName();
        if (realmGet$changedName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.changedNameIndex, rowIndex, realmGet$changedName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.changedNameIndex, rowIndex, false);
        }
        String realmGet$colorHex = ((RealmTestRealmProxyInterface)object).realmGet$colorHex();
        if (realmGet$colorHex != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.colorHexIndex, rowIndex, realmGet$colorHex, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.colorHexIndex, rowIndex, false);
        }
        String realmGet$imageUrl = ((RealmTestRealmProxyInterface)object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.darkTextColorIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$darkTextColor(), false);

        // Stored list length decides between in-place overwrite and clear-and-rebuild.
        OsList realmTestQuestionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmTestQuestionsIndex);
        RealmList<RealmTestQuestion> realmTestQuestionsList = ((RealmTestRealmProxyInterface) object).realmGet$realmTestQuestions();
        // Equal lengths: overwrite by position.
        if (realmTestQuestionsList != null && realmTestQuestionsList.size() == realmTestQuestionsOsList.size()) {
          int objetCount = realmTestQuestionsList.size();
          for (int i = 0; i < objetCount; i++) {
            RealmTestQuestion realmTestQuestionsItem = realmTestQuestionsList.get(i);
            Long cacheItemIndexrealmTestQuestions = cache.get(realmTestQuestionsItem);
            if (cacheItemIndexrealmTestQuestions == null) {
              cacheItemIndexrealmTestQuestions = RealmTestQuestionRealmProxy.insertOrUpdate(realm, realmTestQuestionsItem, cache);
            }
            realmTestQuestionsOsList.setRow(i, cacheItemIndexrealmTestQuestions);
          }
        } else {
          // Different lengths or null source: clear first, then append if there is a source list.
          realmTestQuestionsOsList.removeAll();
          if (realmTestQuestionsList != null) {
            for (RealmTestQuestion realmTestQuestionsItem : realmTestQuestionsList) {
              Long cacheItemIndexrealmTestQuestions = cache.get(realmTestQuestionsItem);
              if (cacheItemIndexrealmTestQuestions == null) {
                cacheItemIndexrealmTestQuestions = RealmTestQuestionRealmProxy.insertOrUpdate(realm, realmTestQuestionsItem, cache);
              }
              realmTestQuestionsOsList.addRow(cacheItemIndexrealmTestQuestions);
            }
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$startTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimestampIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$lastUpdateTimestamp(), false);
        String realmGet$practiceTestType = ((RealmTestRealmProxyInterface)object).realmGet$practiceTestType();
        if (realmGet$practiceTestType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.practiceTestTypeIndex, rowIndex, realmGet$practiceTestType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.practiceTestTypeIndex, rowIndex, false);
        }
        String realmGet$practiceDifficultyType = ((RealmTestRealmProxyInterface)object).realmGet$practiceDifficultyType();
        if (realmGet$practiceDifficultyType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.practiceDifficultyTypeIndex, rowIndex, realmGet$practiceDifficultyType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.practiceDifficultyTypeIndex, rowIndex, false);
        }

        // Same logic for categoryIdList.
        OsList categoryIdListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdListIndex);
        RealmList<RealmIntegerWrapper> categoryIdListList = ((RealmTestRealmProxyInterface) object).realmGet$categoryIdList();
        if (categoryIdListList != null && categoryIdListList.size() == categoryIdListOsList.size()) {
          int objetCount = categoryIdListList.size();
          for (int i = 0; i < objetCount; i++) {
            RealmIntegerWrapper categoryIdListItem = categoryIdListList.get(i);
            Long cacheItemIndexcategoryIdList = cache.get(categoryIdListItem);
            if (cacheItemIndexcategoryIdList == null) {
              cacheItemIndexcategoryIdList = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, categoryIdListItem, cache);
            }
            categoryIdListOsList.setRow(i, cacheItemIndexcategoryIdList);
          }
        } else {
          categoryIdListOsList.removeAll();
          if (categoryIdListList != null) {
            for (RealmIntegerWrapper categoryIdListItem : categoryIdListList) {
              Long cacheItemIndexcategoryIdList = cache.get(categoryIdListItem);
              if (cacheItemIndexcategoryIdList == null) {
                cacheItemIndexcategoryIdList = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, categoryIdListItem, cache);
              }
              categoryIdListOsList.addRow(cacheItemIndexcategoryIdList);
            }
          }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pinedIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$pined(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mixUpIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$mixUp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.learningModeIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$learningMode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.markedQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$markedQuestion(), false);

        // Same logic for learningModeWrongAnswers.
        OsList learningModeWrongAnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.learningModeWrongAnswersIndex);
        RealmList<RealmIntegerWrapper> learningModeWrongAnswersList = ((RealmTestRealmProxyInterface) object).realmGet$learningModeWrongAnswers();
        if (learningModeWrongAnswersList != null && learningModeWrongAnswersList.size() == learningModeWrongAnswersOsList.size()) {
          int objetCount = learningModeWrongAnswersList.size();
          for (int i = 0; i < objetCount; i++) {
            RealmIntegerWrapper learningModeWrongAnswersItem = learningModeWrongAnswersList.get(i);
            Long cacheItemIndexlearningModeWrongAnswers = cache.get(learningModeWrongAnswersItem);
            if (cacheItemIndexlearningModeWrongAnswers == null) {
              cacheItemIndexlearningModeWrongAnswers = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, learningModeWrongAnswersItem, cache);
            }
            learningModeWrongAnswersOsList.setRow(i, cacheItemIndexlearningModeWrongAnswers);
          }
        } else {
          learningModeWrongAnswersOsList.removeAll();
          if (learningModeWrongAnswersList != null) {
            for (RealmIntegerWrapper learningModeWrongAnswersItem : learningModeWrongAnswersList) {
              Long cacheItemIndexlearningModeWrongAnswers = cache.get(learningModeWrongAnswersItem);
              if (cacheItemIndexlearningModeWrongAnswers == null) {
                cacheItemIndexlearningModeWrongAnswers = RealmIntegerWrapperRealmProxy.insertOrUpdate(realm, learningModeWrongAnswersItem, cache);
              }
              learningModeWrongAnswersOsList.addRow(cacheItemIndexlearningModeWrongAnswers);
            }
          }
        }
        String realmGet$language = ((RealmTestRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.timeStoppingIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeStopping(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timerInSecondsIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timerInSeconds(), false);
        // Every field of this object is written before the next element is read.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeAmountPerQuestionIndex, rowIndex, ((RealmTestRealmProxyInterface)object).realmGet$timeAmountPerQuestion(), false);
      }
    }
  }

  /**
   * Copies a managed RealmTest into a plain RealmTest, following links down to maxDepth. At
   * maxDepth the three lists are set to null instead of copied, and the cache keeps one plain copy
   * per source object together with the smallest depth at which it was reached.
   */
  public static RealmTest createDetachedCopy(RealmTest realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Too deep or null: returns null, which list loops above this level add as a null element.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmTest unmanagedObject;
    // First visit to this source object: a new plain object is made and cached with the current
    // depth.
    if (cachedObject == null) {
      // Object not in cache, create a detached object and cache it.
      unmanagedObject = new RealmTest();
      // Cached before the fields are copied, so a cycle through the lists finds this object
      // instead of recursing forever.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Use the cached object if it was an unmanaged object.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmTest)cachedObject.object;
      }
      // Object exists but has lower priority. Continue the copy.
      unmanagedObject = (RealmTest) cachedObject.object;
      // Reached now at a shallower depth than before; with maxDepth 3, an object first copied at
      // depth 2 and now reached at depth 1 is refilled so its lists reach one level further, and
      // minDepth becomes 1.
      cachedObject.minDepth = currentDepth;
    }
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$idRealmTest(((RealmTestRealmProxyInterface) realmObject).realmGet$idRealmTest());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$name(((RealmTestRealmProxyInterface) realmObject).realmGet$name());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$changedName(((RealmTestRealmProxyInterface) realmObject).realmGet$changedName());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$colorHex(((RealmTestRealmProxyInterface) realmObject).realmGet$colorHex());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$imageUrl(((RealmTestRealmProxyInterface) realmObject).realmGet$imageUrl());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$darkTextColor(((RealmTestRealmProxyInterface) realmObject).realmGet$darkTextColor());

    // Deep copy of realmTestQuestions
    if (currentDepth == maxDepth) {
      ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$realmTestQuestions(null);
    } else {
      // The managed list of this object's questions, read only when currentDepth is below
      // maxDepth.
      RealmList<RealmTestQuestion> managedrealmTestQuestionsList = ((RealmTestRealmProxyInterface) realmObject).realmGet$realmTestQuestions();
      // A new plain list is installed before it is filled, so a cycle that returns to this object
      // sees the same list.
      RealmList<RealmTestQuestion> unmanagedrealmTestQuestionsList = new RealmList<RealmTestQuestion>();
      ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$realmTestQuestions(unmanagedrealmTestQuestionsList);
      // Children are copied one level deeper; with maxDepth 1 and currentDepth 0 the questions are
      // copied at depth 1, and their own lists become null.
      int nextDepth = currentDepth + 1;
      int size = managedrealmTestQuestionsList.size();
      for (int i = 0; i < size; i++) {
        // The child copy uses the same cache, so a question shared by two tests becomes one plain
        // object.
        RealmTestQuestion item = RealmTestQuestionRealmProxy.createDetachedCopy(managedrealmTestQuestionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedrealmTestQuestionsList.add(item);
      }
    }
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$startTimestamp(((RealmTestRealmProxyInterface) realmObject).realmGet$startTimestamp());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$lastUpdateTimestamp(((RealmTestRealmProxyInterface) realmObject).realmGet$lastUpdateTimestamp());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$practiceTestType(((RealmTestRealmProxyInterface) realmObject).realmGet$practiceTestType());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$practiceDifficultyType(((RealmTestRealmProxyInterface) realmObject).realmGet$practiceDifficultyType());

    // Deep copy of categoryIdList
    if (currentDepth == maxDepth) {
      ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$categoryIdList(null);
    } else {
      // Same deep copy for categoryIdList, one level deeper.
      RealmList<RealmIntegerWrapper> managedcategoryIdListList = ((RealmTestRealmProxyInterface) realmObject).realmGet$categoryIdList();
      RealmList<RealmIntegerWrapper> unmanagedcategoryIdListList = new RealmList<RealmIntegerWrapper>();
      ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$categoryIdList(unmanagedcategoryIdListList);
      int nextDepth = currentDepth + 1;
      int size = managedcategoryIdListList.size();
      for (int i = 0; i < size; i++) {
        // Each wrapper is detached with the shared cache.
        RealmIntegerWrapper item = RealmIntegerWrapperRealmProxy.createDetachedCopy(managedcategoryIdListList.get(i), nextDepth, maxDepth, cache);
        unmanagedcategoryIdListList.add(item);
      }
    }
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$pined(((RealmTestRealmProxyInterface) realmObject).realmGet$pined());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$mixUp(((RealmTestRealmProxyInterface) realmObject).realmGet$mixUp());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$learningMode(((RealmTestRealmProxyInterface) realmObject).realmGet$learningMode());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$markedQuestion(((RealmTestRealmProxyInterface) realmObject).realmGet$markedQuestion());

    // Deep copy of learningModeWrongAnswers
    if (currentDepth == maxDepth) {
      ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$learningModeWrongAnswers(null);
    } else {
      // Same deep copy for learningModeWrongAnswers.
      RealmList<RealmIntegerWrapper> managedlearningModeWrongAnswersList = ((RealmTestRealmProxyInterface) realmObject).realmGet$learningModeWrongAnswers();
      RealmList<RealmIntegerWrapper> unmanagedlearningModeWrongAnswersList = new RealmList<RealmIntegerWrapper>();
      ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$learningModeWrongAnswers(unmanagedlearningModeWrongAnswersList);
      int nextDepth = currentDepth + 1;
      int size = managedlearningModeWrongAnswersList.size();
      for (int i = 0; i < size; i++) {
        RealmIntegerWrapper item = RealmIntegerWrapperRealmProxy.createDetachedCopy(managedlearningModeWrongAnswersList.get(i), nextDepth, maxDepth, cache);
        unmanagedlearningModeWrongAnswersList.add(item);
      }
    }
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$language(((RealmTestRealmProxyInterface) realmObject).realmGet$language());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$timeStopping(((RealmTestRealmProxyInterface) realmObject).realmGet$timeStopping());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$timerInSeconds(((RealmTestRealmProxyInterface) realmObject).realmGet$timerInSeconds());
    ((RealmTestRealmProxyInterface) unmanagedObject).realmSet$timeAmountPerQuestion(((RealmTestRealmProxyInterface) realmObject).realmGet$timeAmountPerQuestion());
    // The returned object is plain; changes to it do not reach the Realm until it is copied back.
    return unmanagedObject;
  }

  /**
   * Copies every field except the key from newObject into the managed realmObject. List items come
   * from the cache or from the child proxy's copyOrUpdate, always with update true, so nested
   * objects with known keys are updated too.
   */
  static RealmTest update(Realm realm, RealmTest realmObject, RealmTest newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    ((RealmTestRealmProxyInterface) realmObject).realmSet$name(((RealmTestRealmProxyInterface) newObject).realmGet$name());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$changedName(((RealmTestRealmProxyInterface) newObject).realmGet$changedName());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$colorHex(((RealmTestRealmProxyInterface) newObject).realmGet$colorHex());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$imageUrl(((RealmTestRealmProxyInterface) newObject).realmGet$imageUrl());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$darkTextColor(((RealmTestRealmProxyInterface) newObject).realmGet$darkTextColor());
    // Source list from the incoming object; it may be null, which clears the target list below.
    RealmList<RealmTestQuestion> realmTestQuestionsList = ((RealmTestRealmProxyInterface) newObject).realmGet$realmTestQuestions();
    // Target list on the managed row; its length picks the branch.
    RealmList<RealmTestQuestion> realmTestQuestionsRealmList = ((RealmTestRealmProxyInterface) realmObject).realmGet$realmTestQuestions();
    if (realmTestQuestionsList != null && realmTestQuestionsList.size() == realmTestQuestionsRealmList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
      // Ex: If the input and target list both contains null. Nulls will be removed from the source list.
      int objects = realmTestQuestionsList.size();
      // With 3 source items and 3 stored links, each slot is replaced in place.
      for (int i = 0; i < objects; i++) {
        RealmTestQuestion realmTestQuestionsItem = realmTestQuestionsList.get(i);
        // An item already copied in this operation is reused rather than copied again.
        RealmTestQuestion cacherealmTestQuestions = (RealmTestQuestion) cache.get(realmTestQuestionsItem);
        if (cacherealmTestQuestions != null) {
          realmTestQuestionsRealmList.set(i, cacherealmTestQuestions);
        } else {
          // Uncached items are copied or updated with update true whatever flag the outer call
          // had.
          realmTestQuestionsRealmList.set(i, RealmTestQuestionRealmProxy.copyOrUpdate(realm, realmTestQuestionsItem, true, cache));
        }
      }
    } else {
      // Different length or null source: the target list is emptied, then filled again if there is
      // a source list.
      realmTestQuestionsRealmList.clear();
      if (realmTestQuestionsList != null) {
        for (int i = 0; i < realmTestQuestionsList.size(); i++) {
          RealmTestQuestion realmTestQuestionsItem = realmTestQuestionsList.get(i);
          RealmTestQuestion cacherealmTestQuestions = (RealmTestQuestion) cache.get(realmTestQuestionsItem);
          if (cacherealmTestQuestions != null) {
            realmTestQuestionsRealmList.add(cacherealmTestQuestions);
          } else {
            realmTestQuestionsRealmList.add(RealmTestQuestionRealmProxy.copyOrUpdate(realm, realmTestQuestionsItem, true, cache));
          }
        }
      }
    }
    ((RealmTestRealmProxyInterface) realmObject).realmSet$startTimestamp(((RealmTestRealmProxyInterface) newObject).realmGet$startTimestamp());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$lastUpdateTimestamp(((RealmTestRealmProxyInterface) newObject).realmGet$lastUpdateTimestamp());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$practiceTestType(((RealmTestRealmProxyInterface) newObject).realmGet$practiceTestType());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$practiceDifficultyType(((RealmTestRealmProxyInterface) newObject).realmGet$practiceDifficultyType());
    // Same handling for categoryIdList.
    RealmList<RealmIntegerWrapper> categoryIdListList = ((RealmTestRealmProxyInterface) newObject).realmGet$categoryIdList();
    RealmList<RealmIntegerWrapper> categoryIdListRealmList = ((RealmTestRealmProxyInterface) realmObject).realmGet$categoryIdList();
    if (categoryIdListList != null && categoryIdListList.size() == categoryIdListRealmList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
      // Ex: If the input and target list both contains null. Nulls will be removed from the source list.
      int objects = categoryIdListList.size();
      for (int i = 0; i < objects; i++) {
        RealmIntegerWrapper categoryIdListItem = categoryIdListList.get(i);
        RealmIntegerWrapper cachecategoryIdList = (RealmIntegerWrapper) cache.get(categoryIdListItem);
        if (cachecategoryIdList != null) {
          categoryIdListRealmList.set(i, cachecategoryIdList);
        } else {
          // Wrappers are also copied or updated with update true.
          categoryIdListRealmList.set(i, RealmIntegerWrapperRealmProxy.copyOrUpdate(realm, categoryIdListItem, true, cache));
        }
      }
    } else {
      categoryIdListRealmList.clear();
      if (categoryIdListList != null) {
        for (int i = 0; i < categoryIdListList.size(); i++) {
          RealmIntegerWrapper categoryIdListItem = categoryIdListList.get(i);
          RealmIntegerWrapper cachecategoryIdList = (RealmIntegerWrapper) cache.get(categoryIdListItem);
          if (cachecategoryIdList != null) {
            categoryIdListRealmList.add(cachecategoryIdList);
          } else {
            categoryIdListRealmList.add(RealmIntegerWrapperRealmProxy.copyOrUpdate(realm, categoryIdListItem, true, cache));
          }
        }
      }
    }
    ((RealmTestRealmProxyInterface) realmObject).realmSet$pined(((RealmTestRealmProxyInterface) newObject).realmGet$pined());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$mixUp(((RealmTestRealmProxyInterface) newObject).realmGet$mixUp());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$learningMode(((RealmTestRealmProxyInterface) newObject).realmGet$learningMode());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$markedQuestion(((RealmTestRealmProxyInterface) newObject).realmGet$markedQuestion());
    // Same handling for learningModeWrongAnswers.
    RealmList<RealmIntegerWrapper> learningModeWrongAnswersList = ((RealmTestRealmProxyInterface) newObject).realmGet$learningModeWrongAnswers();
    RealmList<RealmIntegerWrapper> learningModeWrongAnswersRealmList = ((RealmTestRealmProxyInterface) realmObject).realmGet$learningModeWrongAnswers();
    if (learningModeWrongAnswersList != null && learningModeWrongAnswersList.size() == learningModeWrongAnswersRealmList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
      // Ex: If the input and target list both contains null. Nulls will be removed from the source list.
      int objects = learningModeWrongAnswersList.size();
      for (int i = 0; i < objects; i++) {
        RealmIntegerWrapper learningModeWrongAnswersItem = learningModeWrongAnswersList.get(i);
        RealmIntegerWrapper cachelearningModeWrongAnswers = (RealmIntegerWrapper) cache.get(learningModeWrongAnswersItem);
        if (cachelearningModeWrongAnswers != null) {
          learningModeWrongAnswersRealmList.set(i, cachelearningModeWrongAnswers);
        } else {
          learningModeWrongAnswersRealmList.set(i, RealmIntegerWrapperRealmProxy.copyOrUpdate(realm, learningModeWrongAnswersItem, true, cache));
        }
      }
    } else {
      learningModeWrongAnswersRealmList.clear();
      if (learningModeWrongAnswersList != null) {
        for (int i = 0; i < learningModeWrongAnswersList.size(); i++) {
          RealmIntegerWrapper learningModeWrongAnswersItem = learningModeWrongAnswersList.get(i);
          RealmIntegerWrapper cachelearningModeWrongAnswers = (RealmIntegerWrapper) cache.get(learningModeWrongAnswersItem);
          if (cachelearningModeWrongAnswers != null) {
            learningModeWrongAnswersRealmList.add(cachelearningModeWrongAnswers);
          } else {
            learningModeWrongAnswersRealmList.add(RealmIntegerWrapperRealmProxy.copyOrUpdate(realm, learningModeWrongAnswersItem, true, cache));
          }
        }
      }
    }
    ((RealmTestRealmProxyInterface) realmObject).realmSet$language(((RealmTestRealmProxyInterface) newObject).realmGet$language());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$timeStopping(((RealmTestRealmProxyInterface) newObject).realmGet$timeStopping());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$timerInSeconds(((RealmTestRealmProxyInterface) newObject).realmGet$timerInSeconds());
    ((RealmTestRealmProxyInterface) realmObject).realmSet$timeAmountPerQuestion(((RealmTestRealmProxyInterface) newObject).realmGet$timeAmountPerQuestion());
    // Returns the same managed object that was passed in, now filled from newObject.
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object, such as one whose row was deleted, is reported without reading any field.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmTest = proxy[");
    stringBuilder.append("{idRealmTest:");
    stringBuilder.append(realmGet$idRealmTest());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    // Null strings are printed as the word null.
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{changedName:");
    stringBuilder.append(realmGet$changedName() != null ? realmGet$changedName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{colorHex:");
    stringBuilder.append(realmGet$colorHex() != null ? realmGet$colorHex() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageUrl:");
    stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{darkTextColor:");
    stringBuilder.append(realmGet$darkTextColor());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{realmTestQuestions:");
    // Only the size is printed, so a list's elements are not read here.
    stringBuilder.append("RealmList<RealmTestQuestion>[").append(realmGet$realmTestQuestions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startTimestamp:");
    stringBuilder.append(realmGet$startTimestamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastUpdateTimestamp:");
    stringBuilder.append(realmGet$lastUpdateTimestamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{practiceTestType:");
    stringBuilder.append(realmGet$practiceTestType() != null ? realmGet$practiceTestType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{practiceDifficultyType:");
    stringBuilder.append(realmGet$practiceDifficultyType() != null ? realmGet$practiceDifficultyType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{categoryIdList:");
    stringBuilder.append("RealmList<RealmIntegerWrapper>[").append(realmGet$categoryIdList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pined:");
    stringBuilder.append(realmGet$pined());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mixUp:");
    stringBuilder.append(realmGet$mixUp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{learningMode:");
    stringBuilder.append(realmGet$learningMode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{markedQuestion:");
    stringBuilder.append(realmGet$markedQuestion());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{learningModeWrongAnswers:");
    stringBuilder.append("RealmList<RealmIntegerWrapper>[").append(realmGet$learningModeWrongAnswers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{language:");
    stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeStopping:");
    stringBuilder.append(realmGet$timeStopping());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timerInSeconds:");
    stringBuilder.append(realmGet$timerInSeconds());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeAmountPerQuestion:");
    stringBuilder.append(realmGet$timeAmountPerQuestion());
    stringBuilder.append("}");
    // Closes the bracket opened at the start.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starts at 17 and multiplies by 31 before each part, so the order of the three parts affects
    // the result.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits into the low ones before the int cast, so row indices above the int
    // range still change the hash.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class match: a plain RealmTest never equals a proxy, even with identical fields.
    if (o == null || getClass() != o.getClass()) return false;

    RealmTestRealmProxy aRealmTest = (RealmTestRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmTest.proxyState.getRealm$realm().getPath();
    // Null-safe path comparison; two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmTest.proxyState.getRow$realm().getTable().getName();
    // Table names are compared null-safely as well.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file and table but different row indices means different objects.
    if (proxyState.getRow$realm().getIndex() != aRealmTest.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
