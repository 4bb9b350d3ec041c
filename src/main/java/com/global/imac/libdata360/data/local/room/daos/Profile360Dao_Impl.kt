/*
 * Maps Profile360Entity objects to and from the single SQLite table profile360_table through a
 * RoomDatabase. Writes go through two statement adapters that are built once in init: an
 * insert-or-replace and an update keyed on user_id. Each adapter binds the same 52 entity
 * properties in the same column order. Reads prepare a raw SELECT, find each column by name and
 * rebuild one entity. Every public call is a suspend function that runs on a connection supplied
 * by performSuspending, and each write runs in a transaction.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity

import kotlin.reflect.KClass

/**
 * Implements Profile360Dao against the given RoomDatabase, keeping no state other than the
 * database handle and two adapters that are reused on every call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class Profile360Dao_Impl(
  __db: RoomDatabase,
) : Profile360Dao {
  /**
   * Source of the connections used by every query; it is assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Reused for every insert; it pairs the INSERT OR REPLACE text with the bind routine that fills
   * its 52 placeholders.
   */
  private val __insertAdapterOfProfile360Entity: EntityInsertAdapter<Profile360Entity>

  /**
   * Reused for every update; its bind routine fills 52 SET values plus one WHERE value, so it
   * binds 53 parameters in all.
   */
  private val __updateAdapterOfProfile360Entity: EntityDeleteOrUpdateAdapter<Profile360Entity>
  /**
   * The adapters are plain objects with no link to the database; the connection is passed in at
   * call time, so assigning __db first only matters for readability, not correctness.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfProfile360Entity = object : EntityInsertAdapter<Profile360Entity>() {
      // With OR REPLACE, a new row that breaks a unique or primary-key constraint makes SQLite
      // delete the conflicting row before inserting this one, so an insert never fails on a
      // duplicate key. The column list fixes the placeholder order that bind must follow.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profile360_table` (`user_id`,`email`,`municipality_of_birth`,`hypertension`,`time_spent`,`entity_of_birth`,`nationality`,`gender`,`organ_donor`,`time_created`,`id`,`obesity`,`medical_condition`,`pregnant`,`landline_telephone`,`weight`,`address`,`add_without_request`,`phone_contact`,`rh`,`platform`,`heart_disease`,`active`,`url_image`,`date_updated`,`renal_disease`,`medical_conditions`,`smoking`,`icon`,`date_of_birth`,`marital_status`,`height`,`favorite_food`,`favorite_dessert`,`name`,`contact_name`,`place_of_birth`,`drug`,`pulmonary_disease`,`date_created`,`waist_measurement`,`none`,`postal_code`,`time_updated`,`allergies`,`segment`,`last_name`,`mother_name`,`sessionId`,`cancer`,`diabetes`,`account`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers are 1-based and must line up with the column list above. For example,
      // hypertension is the fourth column, so it is bound at index 4. Adding or reordering a
      // column means renumbering every later bind call.
      protected override fun bind(statement: SQLiteStatement, entity: Profile360Entity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.email)
        statement.bindText(3, entity.municipalityOfBirth)
        // Booleans are stored as INTEGER 1 or 0, so a true hypertension becomes 1L in column 4.
        // The read path turns any nonzero value back into true.
        val _tmp = if (entity.hypertension) 1L else 0L
        statement.bindLong(4, _tmp)
        statement.bindText(5, entity.timeSpent)
        statement.bindText(6, entity.entityOfBirth)
        statement.bindText(7, entity.nationality)
        statement.bindText(8, entity.gender)
        val _tmp_1 = if (entity.organDonor) 1L else 0L
        statement.bindLong(9, _tmp_1)
        statement.bindText(10, entity.timeCreated)
        // id is written as ordinary data at position 11; only user_id is used to find rows on
        // update.
        statement.bindText(11, entity.id)
        val _tmp_2 = if (entity.obesity) 1L else 0L
        statement.bindLong(12, _tmp_2)
        statement.bindText(13, entity.medicalCondition)
        val _tmp_3 = if (entity.pregnant) 1L else 0L
        statement.bindLong(14, _tmp_3)
        statement.bindText(15, entity.landlineTelephone)
        statement.bindText(16, entity.weight)
        statement.bindText(17, entity.address)
        val _tmp_4 = if (entity.addWithoutRequest) 1L else 0L
        statement.bindLong(18, _tmp_4)
        statement.bindText(19, entity.phoneContact)
        statement.bindText(20, entity.rh)
        statement.bindText(21, entity.platform)
        statement.bindText(22, entity.heartDisease)
        val _tmp_5 = if (entity.active) 1L else 0L
        statement.bindLong(23, _tmp_5)
        statement.bindText(24, entity.urlImage)
        statement.bindText(25, entity.dateUpdated)
        statement.bindText(26, entity.renalDisease)
        statement.bindText(27, entity.medicalConditions)
        val _tmp_6 = if (entity.smoking) 1L else 0L
        statement.bindLong(28, _tmp_6)
        statement.bindText(29, entity.icon)
        statement.bindText(30, entity.dateOfBirth)
        statement.bindText(31, entity.maritalStatus)
        statement.bindText(32, entity.height)
        statement.bindText(33, entity.favoriteFood)
        statement.bindText(34, entity.favoriteDessert)
        statement.bindText(35, entity.name)
        statement.bindText(36, entity.contactName)
        statement.bindText(37, entity.placeOfBirth)
        statement.bindText(38, entity.drug)
        val _tmp_7 = if (entity.pulmonaryDisease) 1L else 0L
        statement.bindLong(39, _tmp_7)
        statement.bindText(40, entity.dateCreated)
        statement.bindText(41, entity.waistMeasurement)
        // The column named none is also a boolean flag stored as 1 or 0, like the other health
        // flags.
        val _tmp_8 = if (entity.none) 1L else 0L
        statement.bindLong(42, _tmp_8)
        statement.bindText(43, entity.postalCode)
        statement.bindText(44, entity.timeUpdated)
        statement.bindText(45, entity.allergies)
        statement.bindText(46, entity.segment)
        statement.bindText(47, entity.lastName)
        statement.bindText(48, entity.motherName)
        statement.bindText(49, entity.sessionId)
        val _tmp_9 = if (entity.cancer) 1L else 0L
        statement.bindLong(50, _tmp_9)
        val _tmp_10 = if (entity.diabetes) 1L else 0L
        statement.bindLong(51, _tmp_10)
        // account is the 52nd and last placeholder; the count of question marks in createQuery
        // must stay equal to the highest index bound here.
        statement.bindText(52, entity.account)
      }
    }
    this.__updateAdapterOfProfile360Entity = object : EntityDeleteOrUpdateAdapter<Profile360Entity>() {
      // OR ABORT makes a constraint violation roll back this statement and raise an error instead
      // of replacing rows. The WHERE clause picks the row by user_id, and user_id is also one of
      // the SET columns.
      protected override fun createQuery(): String = "UPDATE OR ABORT `profile360_table` SET `user_id` = ?,`email` = ?,`municipality_of_birth` = ?,`hypertension` = ?,`time_spent` = ?,`entity_of_birth` = ?,`nationality` = ?,`gender` = ?,`organ_donor` = ?,`time_created` = ?,`id` = ?,`obesity` = ?,`medical_condition` = ?,`pregnant` = ?,`landline_telephone` = ?,`weight` = ?,`address` = ?,`add_without_request` = ?,`phone_contact` = ?,`rh` = ?,`platform` = ?,`heart_disease` = ?,`active` = ?,`url_image` = ?,`date_updated` = ?,`renal_disease` = ?,`medical_conditions` = ?,`smoking` = ?,`icon` = ?,`date_of_birth` = ?,`marital_status` = ?,`height` = ?,`favorite_food` = ?,`favorite_dessert` = ?,`name` = ?,`contact_name` = ?,`place_of_birth` = ?,`drug` = ?,`pulmonary_disease` = ?,`date_created` = ?,`waist_measurement` = ?,`none` = ?,`postal_code` = ?,`time_updated` = ?,`allergies` = ?,`segment` = ?,`last_name` = ?,`mother_name` = ?,`sessionId` = ?,`cancer` = ?,`diabetes` = ?,`account` = ? WHERE `user_id` = ?"

      // Positions 1 to 52 mirror the insert binding exactly, so the two routines must be edited
      // together.
      protected override fun bind(statement: SQLiteStatement, entity: Profile360Entity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.email)
        statement.bindText(3, entity.municipalityOfBirth)
        val _tmp = if (entity.hypertension) 1L else 0L
        statement.bindLong(4, _tmp)
        statement.bindText(5, entity.timeSpent)
        statement.bindText(6, entity.entityOfBirth)
        statement.bindText(7, entity.nationality)
        statement.bindText(8, entity.gender)
        val _tmp_1 = if (entity.organDonor) 1L else 0L
        statement.bindLong(9, _tmp_1)
        statement.bindText(10, entity.timeCreated)
        statement.bindText(11, entity.id)
        val _tmp_2 = if (entity.obesity) 1L else 0L
        statement.bindLong(12, _tmp_2)
        statement.bindText(13, entity.medicalCondition)
        val _tmp_3 = if (entity.pregnant) 1L else 0L
        statement.bindLong(14, _tmp_3)
        statement.bindText(15, entity.landlineTelephone)
        statement.bindText(16, entity.weight)
        statement.bindText(17, entity.address)
        val _tmp_4 = if (entity.addWithoutRequest) 1L else 0L
        statement.bindLong(18, _tmp_4)
        statement.bindText(19, entity.phoneContact)
        statement.bindText(20, entity.rh)
        statement.bindText(21, entity.platform)
        statement.bindText(22, entity.heartDisease)
        val _tmp_5 = if (entity.active) 1L else 0L
        statement.bindLong(23, _tmp_5)
        statement.bindText(24, entity.urlImage)
        statement.bindText(25, entity.dateUpdated)
        statement.bindText(26, entity.renalDisease)
        statement.bindText(27, entity.medicalConditions)
        val _tmp_6 = if (entity.smoking) 1L else 0L
        statement.bindLong(28, _tmp_6)
        statement.bindText(29, entity.icon)
        statement.bindText(30, entity.dateOfBirth)
        statement.bindText(31, entity.maritalStatus)
        statement.bindText(32, entity.height)
        statement.bindText(33, entity.favoriteFood)
        statement.bindText(34, entity.favoriteDessert)
        statement.bindText(35, entity.name)
        statement.bindText(36, entity.contactName)
        statement.bindText(37, entity.placeOfBirth)
        statement.bindText(38, entity.drug)
        val _tmp_7 = if (entity.pulmonaryDisease) 1L else 0L
        statement.bindLong(39, _tmp_7)
        statement.bindText(40, entity.dateCreated)
        statement.bindText(41, entity.waistMeasurement)
        val _tmp_8 = if (entity.none) 1L else 0L
        statement.bindLong(42, _tmp_8)
        statement.bindText(43, entity.postalCode)
        statement.bindText(44, entity.timeUpdated)
        statement.bindText(45, entity.allergies)
        statement.bindText(46, entity.segment)
        statement.bindText(47, entity.lastName)
        statement.bindText(48, entity.motherName)
        statement.bindText(49, entity.sessionId)
        val _tmp_9 = if (entity.cancer) 1L else 0L
        statement.bindLong(50, _tmp_9)
        val _tmp_10 = if (entity.diabetes) 1L else 0L
        statement.bindLong(51, _tmp_10)
        statement.bindText(52, entity.account)
        // Parameter 53 fills WHERE user_id with the same userId already written at position 1. An
        // update therefore can only rewrite the row that already carries this userId and can never
        // change a row's user_id to a new value.
        statement.bindText(53, entity.userId)
      }
    }
  }

  /**
   * The flags passed to performSuspending mean not read-only and in a transaction. The insert
   * adapter runs the bound statement on the connection, and the function returns nothing, so the
   * new row id is not exposed.
   */
  public override suspend fun insert(profile: Profile360Entity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfile360Entity.insert(_connection, profile)
  }

  /**
   * Returns the number of rows the UPDATE changed. A profile whose userId matches no row gives 0,
   * and a matching row gives at least 1.
   */
  public override suspend fun updateProfile360(profile360Entity: Profile360Entity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle binds the entity, runs the UPDATE and returns the changed-row count, which is added
    // to a sum that starts at 0; with a single entity the sum is just that count.
    _result += __updateAdapterOfProfile360Entity.handle(_connection, profile360Entity)
    _result
  }

  /**
   * Returns the first row of profile360_table as an entity, or null when the table is empty.
   */
  public override suspend fun getProfile360(): Profile360Entity? {
    // There is no ORDER BY, so if the table holds several rows, SQLite decides which one comes
    // back.
    val _sql: String = "SELECT * FROM profile360_table LIMIT 1"
    // The flags mean a read-only connection with no transaction, since this query only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each index is looked up by column name, so the result does not depend on the column
        // order of SELECT *. A missing column makes getColumnIndexOrThrow throw before any row is
        // read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfMunicipalityOfBirth: Int = getColumnIndexOrThrow(_stmt,
            "municipality_of_birth")
        val _columnIndexOfHypertension: Int = getColumnIndexOrThrow(_stmt, "hypertension")
        val _columnIndexOfTimeSpent: Int = getColumnIndexOrThrow(_stmt, "time_spent")
        val _columnIndexOfEntityOfBirth: Int = getColumnIndexOrThrow(_stmt, "entity_of_birth")
        val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfOrganDonor: Int = getColumnIndexOrThrow(_stmt, "organ_donor")
        val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObesity: Int = getColumnIndexOrThrow(_stmt, "obesity")
        val _columnIndexOfMedicalCondition: Int = getColumnIndexOrThrow(_stmt, "medical_condition")
        val _columnIndexOfPregnant: Int = getColumnIndexOrThrow(_stmt, "pregnant")
        val _columnIndexOfLandlineTelephone: Int = getColumnIndexOrThrow(_stmt, "landline_telephone")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfAddWithoutRequest: Int = getColumnIndexOrThrow(_stmt,
            "add_without_request")
        val _columnIndexOfPhoneContact: Int = getColumnIndexOrThrow(_stmt, "phone_contact")
        val _columnIndexOfRh: Int = getColumnIndexOrThrow(_stmt, "rh")
        val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
        val _columnIndexOfHeartDisease: Int = getColumnIndexOrThrow(_stmt, "heart_disease")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfUrlImage: Int = getColumnIndexOrThrow(_stmt, "url_image")
        val _columnIndexOfDateUpdated: Int = getColumnIndexOrThrow(_stmt, "date_updated")
        val _columnIndexOfRenalDisease: Int = getColumnIndexOrThrow(_stmt, "renal_disease")
        val _columnIndexOfMedicalConditions: Int = getColumnIndexOrThrow(_stmt,
            "medical_conditions")
        val _columnIndexOfSmoking: Int = getColumnIndexOrThrow(_stmt, "smoking")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "date_of_birth")
        val _columnIndexOfMaritalStatus: Int = getColumnIndexOrThrow(_stmt, "marital_status")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfFavoriteFood: Int = getColumnIndexOrThrow(_stmt, "favorite_food")
        val _columnIndexOfFavoriteDessert: Int = getColumnIndexOrThrow(_stmt, "favorite_dessert")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contact_name")
        val _columnIndexOfPlaceOfBirth: Int = getColumnIndexOrThrow(_stmt, "place_of_birth")
        val _columnIndexOfDrug: Int = getColumnIndexOrThrow(_stmt, "drug")
        val _columnIndexOfPulmonaryDisease: Int = getColumnIndexOrThrow(_stmt, "pulmonary_disease")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
        val _columnIndexOfWaistMeasurement: Int = getColumnIndexOrThrow(_stmt, "waist_measurement")
        val _columnIndexOfNone: Int = getColumnIndexOrThrow(_stmt, "none")
        val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postal_code")
        val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
        val _columnIndexOfAllergies: Int = getColumnIndexOrThrow(_stmt, "allergies")
        val _columnIndexOfSegment: Int = getColumnIndexOrThrow(_stmt, "segment")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMotherName: Int = getColumnIndexOrThrow(_stmt, "mother_name")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfCancer: Int = getColumnIndexOrThrow(_stmt, "cancer")
        val _columnIndexOfDiabetes: Int = getColumnIndexOrThrow(_stmt, "diabetes")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _result: Profile360Entity?
        if (_stmt.step()) {
          val _tmpUserId: String
          // Every text column is read into a non-null String; each boolean column is read as a
          // long and compared with zero.
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpMunicipalityOfBirth: String
          _tmpMunicipalityOfBirth = _stmt.getText(_columnIndexOfMunicipalityOfBirth)
          val _tmpHypertension: Boolean
          val _tmp: Int
          // Long to Int, then nonzero test: a stored 1 gives true and 0 gives false. Any other
          // nonzero value that fits in an Int, such as 2, also gives true.
          _tmp = _stmt.getLong(_columnIndexOfHypertension).toInt()
          _tmpHypertension = _tmp != 0
          val _tmpTimeSpent: String
          _tmpTimeSpent = _stmt.getText(_columnIndexOfTimeSpent)
          val _tmpEntityOfBirth: String
          _tmpEntityOfBirth = _stmt.getText(_columnIndexOfEntityOfBirth)
          val _tmpNationality: String
          _tmpNationality = _stmt.getText(_columnIndexOfNationality)
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpOrganDonor: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfOrganDonor).toInt()
          _tmpOrganDonor = _tmp_1 != 0
          val _tmpTimeCreated: String
          _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpObesity: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfObesity).toInt()
          _tmpObesity = _tmp_2 != 0
          val _tmpMedicalCondition: String
          _tmpMedicalCondition = _stmt.getText(_columnIndexOfMedicalCondition)
          val _tmpPregnant: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfPregnant).toInt()
          _tmpPregnant = _tmp_3 != 0
          val _tmpLandlineTelephone: String
          _tmpLandlineTelephone = _stmt.getText(_columnIndexOfLandlineTelephone)
          val _tmpWeight: String
          _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpAddWithoutRequest: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfAddWithoutRequest).toInt()
          _tmpAddWithoutRequest = _tmp_4 != 0
          val _tmpPhoneContact: String
          _tmpPhoneContact = _stmt.getText(_columnIndexOfPhoneContact)
          val _tmpRh: String
          _tmpRh = _stmt.getText(_columnIndexOfRh)
          val _tmpPlatform: String
          _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
          val _tmpHeartDisease: String
          _tmpHeartDisease = _stmt.getText(_columnIndexOfHeartDisease)
          val _tmpActive: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_5 != 0
          val _tmpUrlImage: String
          _tmpUrlImage = _stmt.getText(_columnIndexOfUrlImage)
          val _tmpDateUpdated: String
          _tmpDateUpdated = _stmt.getText(_columnIndexOfDateUpdated)
          val _tmpRenalDisease: String
          _tmpRenalDisease = _stmt.getText(_columnIndexOfRenalDisease)
          val _tmpMedicalConditions: String
          _tmpMedicalConditions = _stmt.getText(_columnIndexOfMedicalConditions)
          val _tmpSmoking: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfSmoking).toInt()
          _tmpSmoking = _tmp_6 != 0
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpDateOfBirth: String
          _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
          val _tmpMaritalStatus: String
          _tmpMaritalStatus = _stmt.getText(_columnIndexOfMaritalStatus)
          val _tmpHeight: String
          _tmpHeight = _stmt.getText(_columnIndexOfHeight)
          val _tmpFavoriteFood: String
          _tmpFavoriteFood = _stmt.getText(_columnIndexOfFavoriteFood)
          val _tmpFavoriteDessert: String
          _tmpFavoriteDessert = _stmt.getText(_columnIndexOfFavoriteDessert)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpContactName: String
          _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          val _tmpPlaceOfBirth: String
          _tmpPlaceOfBirth = _stmt.getText(_columnIndexOfPlaceOfBirth)
          val _tmpDrug: String
          _tmpDrug = _stmt.getText(_columnIndexOfDrug)
          val _tmpPulmonaryDisease: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfPulmonaryDisease).toInt()
          _tmpPulmonaryDisease = _tmp_7 != 0
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpWaistMeasurement: String
          _tmpWaistMeasurement = _stmt.getText(_columnIndexOfWaistMeasurement)
          val _tmpNone: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfNone).toInt()
          _tmpNone = _tmp_8 != 0
          val _tmpPostalCode: String
          _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
          val _tmpTimeUpdated: String
          _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
          val _tmpAllergies: String
          _tmpAllergies = _stmt.getText(_columnIndexOfAllergies)
          val _tmpSegment: String
          _tmpSegment = _stmt.getText(_columnIndexOfSegment)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMotherName: String
          _tmpMotherName = _stmt.getText(_columnIndexOfMotherName)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpCancer: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfCancer).toInt()
          _tmpCancer = _tmp_9 != 0
          val _tmpDiabetes: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfDiabetes).toInt()
          _tmpDiabetes = _tmp_10 != 0
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          // Arguments are positional, so their order must match the Profile360Entity constructor
          // exactly. Two adjacent String or Boolean values swapped here would still compile but
          // would put the data in the wrong properties.
          _result = Profile360Entity(_tmpUserId,_tmpEmail,_tmpMunicipalityOfBirth,_tmpHypertension,_tmpTimeSpent,_tmpEntityOfBirth,_tmpNationality,_tmpGender,_tmpOrganDonor,_tmpTimeCreated,_tmpId,_tmpObesity,_tmpMedicalCondition,_tmpPregnant,_tmpLandlineTelephone,_tmpWeight,_tmpAddress,_tmpAddWithoutRequest,_tmpPhoneContact,_tmpRh,_tmpPlatform,_tmpHeartDisease,_tmpActive,_tmpUrlImage,_tmpDateUpdated,_tmpRenalDisease,_tmpMedicalConditions,_tmpSmoking,_tmpIcon,_tmpDateOfBirth,_tmpMaritalStatus,_tmpHeight,_tmpFavoriteFood,_tmpFavoriteDessert,_tmpName,_tmpContactName,_tmpPlaceOfBirth,_tmpDrug,_tmpPulmonaryDisease,_tmpDateCreated,_tmpWaistMeasurement,_tmpNone,_tmpPostalCode,_tmpTimeUpdated,_tmpAllergies,_tmpSegment,_tmpLastName,_tmpMotherName,_tmpSessionId,_tmpCancer,_tmpDiabetes,_tmpAccount)
        } else {
          // An empty table ends the query here without building an entity.
          _result = null
        }
        // This value is returned by the lambda and becomes the result of performSuspending and of
        // getProfile360.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of profile360_table and returns how many rows were removed.
   */
  public override suspend fun truncateTable(): Int {
    // A DELETE with no WHERE clause empties the table but keeps its schema.
    val _sql: String = "DELETE FROM profile360_table"
    // Runs as a write inside a transaction, the same as insert and update.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE in full; it returns no rows, so the return value of step() is
        // ignored.
        _stmt.step()
        // Reads the change count that the connection recorded for the statement just run. If the
        // table held 3 rows, the result is 3; on an empty table it is 0.
        getTotalChangedRows(_connection)
      } finally {
        // The statement is closed whether or not the delete or the count read fails.
        _stmt.close()
      }
    }
  }

  /**
   * Lets the database builder ask this DAO which type converters it needs.
   */
  public companion object {
    /**
     * The list is empty because every entity property maps directly to TEXT, or to INTEGER for the
     * booleans.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
