/*
 * Defines the version-20 SQLite schema behind Database360 as twenty-five tables, covering
 * profiles, roles, devices, monitoring, working-day status, chat, private cameras and work
 * activities, and serves one data-access object per area. The library asks createOpenDelegate for
 * a delegate. A new file gets createAllTables, each open turns on foreign keys and starts change
 * tracking, and after migrations onValidateSchema compares every table in the file with the
 * expected layout. createInvalidationTracker and clearAllTables repeat the same twenty-five table
 * names, so a new table must also be added to both lists and to the create, drop and validation
 * steps.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.global.imac.libdata360.data.local.room.daos.DeviceDao
import com.global.imac.libdata360.data.local.room.daos.DeviceDao_Impl
import com.global.imac.libdata360.data.local.room.daos.MonitoringDao
import com.global.imac.libdata360.data.local.room.daos.MonitoringDao_Impl
import com.global.imac.libdata360.data.local.room.daos.Profile360Dao
import com.global.imac.libdata360.data.local.room.daos.Profile360Dao_Impl
import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao
import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao_Impl
import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.daos.RolesDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao
import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.UserDao
import com.global.imac.libdata360.data.local.room.daos.chat.UserDao_Impl
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao_Impl
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao_Impl
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao_Impl
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete Database360 that Room's builder instantiates. Every abstract DAO property of the parent
 * is answered by a private lazy holder below. The schema hooks are answered by the delegate,
 * tracker and clearing methods, so code elsewhere only ever reaches tables through the public DAO
 * properties at the end of the class.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class Database360_Impl : Database360() {
  /**
   * Kotlin's lazy uses synchronized mode by default. The first read of profile360Dao, from any
   * thread, builds exactly one Profile360Dao_Impl and every later read returns that same object.
   * Passing this ties the DAO to this database instance. The initializer runs on first access,
   * well after construction has finished, so handing out this here does not expose a half-built
   * object.
   */
  private val _profile360Dao: Lazy<Profile360Dao> = lazy {
    Profile360Dao_Impl(this)
  }

  private val _rolesDao: Lazy<RolesDao> = lazy {
    RolesDao_Impl(this)
  }

  private val _propsRoleDao: Lazy<PropsRoleDao> = lazy {
    PropsRoleDao_Impl(this)
  }

  private val _deviceDao: Lazy<DeviceDao> = lazy {
    DeviceDao_Impl(this)
  }

  private val _monitoringDao: Lazy<MonitoringDao> = lazy {
    MonitoringDao_Impl(this)
  }

  /**
   * Built the same way as the other holders. Its interface comes from the workingday package
   * rather than the daos package, so a move or rename there must be matched in the imports and in
   * the getter and converter entries below.
   */
  private val _workingDayDao: Lazy<WorkingDayDao> = lazy {
    WorkingDayDao_Impl(this)
  }

  private val _fileMessageDao: Lazy<FileMessageDao> = lazy {
    FileMessageDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  private val _chatRequestedDao: Lazy<ChatRequestedDao> = lazy {
    ChatRequestedDao_Impl(this)
  }

  private val _roomsDao: Lazy<RoomsDao> = lazy {
    RoomsDao_Impl(this)
  }

  private val _roomMembersDao: Lazy<RoomMembersDao> = lazy {
    RoomMembersDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _privateCameraDao: Lazy<PrivateCameraDao> = lazy {
    PrivateCameraDao_Impl(this)
  }

  private val _videoSavedDao: Lazy<VideoSavedDao> = lazy {
    VideoSavedDao_Impl(this)
  }

  private val _videoUserProfileDao: Lazy<VideoUserProfileDao> = lazy {
    VideoUserProfileDao_Impl(this)
  }

  private val _catalogsPocDao: Lazy<CatalogsPocDao> = lazy {
    CatalogsPocDao_Impl(this)
  }

  private val _activityEvidencesLocalDao: Lazy<ActivityEvidencesLocalDao> = lazy {
    ActivityEvidencesLocalDao_Impl(this)
  }

  private val _activityTraceabilityDao: Lazy<ActivityTraceabilityDao> = lazy {
    ActivityTraceabilityDao_Impl(this)
  }

  private val _activityTraceabilityEvidenceDao: Lazy<ActivityTraceabilityEvidenceDao> = lazy {
    ActivityTraceabilityEvidenceDao_Impl(this)
  }

  private val _collaboratorActivityDao: Lazy<CollaboratorActivityDao> = lazy {
    CollaboratorActivityDao_Impl(this)
  }

  private val _collaboratorActivityGroupDao: Lazy<CollaboratorActivityGroupDao> = lazy {
    CollaboratorActivityGroupDao_Impl(this)
  }

  private val _scheduleUserDao: Lazy<ScheduleUserDao> = lazy {
    ScheduleUserDao_Impl(this)
  }

  private val _collaboratorDao: Lazy<CollaboratorDao> = lazy {
    CollaboratorDao_Impl(this)
  }

  /**
   * Last of twenty-four holders. None is built while the database is constructed, so an area the
   * app never touches costs no DAO object. Adding a DAO means a new holder here, a new getter at
   * the end, and a new entry in getRequiredTypeConverterClasses.
   */
  private val _subActivityDao: Lazy<SubActivityDao> = lazy {
    SubActivityDao_Impl(this)
  }

  /**
   * The library calls this while opening the file and keeps the returned object. All per-file work
   * on the schema, namely creating, dropping, opening, preparing and finishing migrations, and
   * validating, goes through the anonymous delegate built here. Each call makes a new delegate,
   * but the delegate holds no state of its own beyond the version and hash strings passed to its
   * constructor.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // This delegate ties the class to schema version 20. The first string is the identity hash of
    // the expected schema. It is the same literal that createAllTables writes into
    // room_master_table, and the library compares it with the stored row to decide whether an
    // existing file matches. Any change to a table, column, index or key below needs a new version
    // number, a new hash and a migration path. Without them, opening a file created at version 20
    // fails validation.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(20, "f38bbfe7f7624aca7b79409a31855df6", "ceac45d425006e7afccb45bd88389f1f") {
      // Runs only for a brand-new file, before onCreate. IF NOT EXISTS makes each statement
      // harmless if the table or index is already there. file_message is created before messages,
      // and activity_traceability before collaborator_activity, even though they reference those
      // tables. SQLite accepts a foreign key to a table that does not yet exist and checks the
      // parent only when rows are written. The last two statements record the schema hash, so they
      // must stay after every table and index.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL and has no default. An insert that leaves any of the fifty-two
        // fields out, or binds NULL to one, is rejected. user_id is the only key, and the separate
        // id column is an ordinary text field that may repeat. Yes/no values such as hypertension
        // or smoking are stored as INTEGER. No secondary index exists, so any lookup by a column
        // other than user_id scans the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile360_table` (`user_id` TEXT NOT NULL, `email` TEXT NOT NULL, `municipality_of_birth` TEXT NOT NULL, `hypertension` INTEGER NOT NULL, `time_spent` TEXT NOT NULL, `entity_of_birth` TEXT NOT NULL, `nationality` TEXT NOT NULL, `gender` TEXT NOT NULL, `organ_donor` INTEGER NOT NULL, `time_created` TEXT NOT NULL, `id` TEXT NOT NULL, `obesity` INTEGER NOT NULL, `medical_condition` TEXT NOT NULL, `pregnant` INTEGER NOT NULL, `landline_telephone` TEXT NOT NULL, `weight` TEXT NOT NULL, `address` TEXT NOT NULL, `add_without_request` INTEGER NOT NULL, `phone_contact` TEXT NOT NULL, `rh` TEXT NOT NULL, `platform` TEXT NOT NULL, `heart_disease` TEXT NOT NULL, `active` INTEGER NOT NULL, `url_image` TEXT NOT NULL, `date_updated` TEXT NOT NULL, `renal_disease` TEXT NOT NULL, `medical_conditions` TEXT NOT NULL, `smoking` INTEGER NOT NULL, `icon` TEXT NOT NULL, `date_of_birth` TEXT NOT NULL, `marital_status` TEXT NOT NULL, `height` TEXT NOT NULL, `favorite_food` TEXT NOT NULL, `favorite_dessert` TEXT NOT NULL, `name` TEXT NOT NULL, `contact_name` TEXT NOT NULL, `place_of_birth` TEXT NOT NULL, `drug` TEXT NOT NULL, `pulmonary_disease` INTEGER NOT NULL, `date_created` TEXT NOT NULL, `waist_measurement` TEXT NOT NULL, `none` INTEGER NOT NULL, `postal_code` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `allergies` TEXT NOT NULL, `segment` TEXT NOT NULL, `last_name` TEXT NOT NULL, `mother_name` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `cancer` INTEGER NOT NULL, `diabetes` INTEGER NOT NULL, `account` TEXT NOT NULL, PRIMARY KEY(`user_id`))")
        // The flag columns are INTEGER without NOT NULL, so an absent value stays NULL rather than
        // becoming 0. local_rol_type_id is indexed on the next line but may repeat, since every
        // unrecognised role takes the unknown type.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `roles_table` (`id` TEXT NOT NULL, `rol` TEXT NOT NULL, `local_rol_type_id` TEXT NOT NULL, `web_view` TEXT, `soporte_remoto` INTEGER, `asesor` INTEGER, `rechazos_programaciones` INTEGER, `consulta_historica` INTEGER, `supervisor` INTEGER, `seguimiento_programacion` INTEGER, `contratista_id` TEXT, `tipo_solicitante` TEXT, `departamentos` TEXT, `bloquear_carga` INTEGER, `regiones` TEXT, `nivel` TEXT, `contratista` TEXT, PRIMARY KEY(`id`))")
        // Non-unique ascending index. The name must match the one expected in onValidateSchema, or
        // a file created here would fail its own validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_roles_table_local_rol_type_id` ON `roles_table` (`local_rol_type_id`)")
        // role_id is the primary key, so a role can have at most one props row. A second write for
        // the same role_id conflicts, and the DAO's conflict strategy decides whether it replaces
        // or fails. No foreign key links this table to roles_table, so removing a role leaves its
        // props row in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `props_roles_table` (`role_id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `url` TEXT, `description` TEXT, `urlIcon` TEXT, `appId` TEXT, PRIMARY KEY(`role_id`))")
        // Keyed by device_id, with every column required. session_active is INTEGER while active
        // is TEXT, so a filter on active compares text. For example, the text '1' and the number 1
        // are not equal under a TEXT column comparison.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `devices_table` (`device_id` TEXT NOT NULL, `module_device_id` TEXT NOT NULL, `module` TEXT NOT NULL, `firebase_token` TEXT NOT NULL, `id360` TEXT NOT NULL, `session_active` INTEGER NOT NULL, `so` TEXT NOT NULL, `model` TEXT NOT NULL, `origin` TEXT NOT NULL, `active` TEXT NOT NULL, `module_id` TEXT NOT NULL, `project_id` TEXT NOT NULL, PRIMARY KEY(`device_id`))")
        // All twenty columns are TEXT NOT NULL, including active and the date and time fields.
        // Ordering by date_created or time_created is therefore string ordering, and it follows
        // time order only if every value uses one fixed-width format.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `monitoring_table` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `date_update` TEXT NOT NULL, `date_created` TEXT NOT NULL, `crum` TEXT NOT NULL, `exchange` TEXT NOT NULL, `speciality` TEXT NOT NULL, `codeId` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `url` TEXT NOT NULL, `health` TEXT NOT NULL, `userId` TEXT NOT NULL, `workstation` TEXT NOT NULL, `platform` TEXT NOT NULL, `time_created` TEXT NOT NULL, `alias` TEXT NOT NULL, `gc` TEXT NOT NULL, `user_type` TEXT NOT NULL, `service_type` TEXT NOT NULL, `active` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // id360 is the key, so the table holds one working-day status row per id360. Writing a new
        // status for the same id360 targets the existing row. The integer id column is not a key
        // and may repeat across rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `status_working_day_table` (`id360` TEXT NOT NULL, `date_updated` TEXT NOT NULL, `date_created` TEXT NOT NULL, `timezone` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `id_status` INTEGER NOT NULL, `date_finished` TEXT NOT NULL, `time_finished` TEXT NOT NULL, `time_created` TEXT NOT NULL, `id` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id360`))")
        // id is INTEGER PRIMARY KEY AUTOINCREMENT. Inserting with id NULL takes the next value,
        // and AUTOINCREMENT stops SQLite from reusing ids of deleted rows. message_id must match
        // an existing messages.message_id while foreign keys are on. Deleting message 12 then
        // deletes every file row whose message_id is 12.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `file_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `typeFile` TEXT NOT NULL, `name` TEXT, `size` INTEGER, `duration` INTEGER, `extension` TEXT, `uriFileLocal` TEXT, `original_uri_file` TEXT, `total_bytes` INTEGER, `current_bytes` INTEGER, `indeterminate` INTEGER NOT NULL, `percentage` INTEGER, `status` TEXT NOT NULL, FOREIGN KEY(`message_id`) REFERENCES `messages`(`message_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index child foreign-key columns by itself. This index lets the cascade
        // from messages, and lookups of a message's files, find rows by message_id without
        // scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_file_message_message_id` ON `file_message` (`message_id`)")
        // Unique on url, which is also NOT NULL, so at most one file row exists per url. Two
        // attachments with the same url on different messages cannot both be stored, and the
        // second insert hits this index.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_message_url` ON `file_message` (`url`)")
        // message_id is the local AUTOINCREMENT key that file_message points at. room_id is
        // required but has no foreign key to chat_rooms, so messages stay when their room row is
        // removed. create_at and update_at may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type_message` TEXT NOT NULL, `type_message_id` TEXT NOT NULL, `status_message_id` TEXT NOT NULL, `text_of_message` TEXT, `who_sent_message_user_id` TEXT, `android_id` TEXT, `name_user_who_sent_message` TEXT, `email_who_sent_message` TEXT, `server_id` TEXT, `automatic` TEXT, `room_id` TEXT NOT NULL, `socket_id` TEXT, `create_at` INTEGER, `update_at` INTEGER, `forwarded` INTEGER NOT NULL, `id_of_message_answer` TEXT, `deleted` INTEGER NOT NULL, `active` INTEGER NOT NULL, `time_zone` TEXT NOT NULL)")
        // android_id is nullable, and a SQLite unique index treats NULLs as distinct. Any number
        // of messages may lack an android_id, but two rows carrying the same non-null value
        // conflict.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_android_id` ON `messages` (`android_id`)")
        // Same rule for server_id. A message stored before the server assigns an id can keep NULL
        // alongside others. Once one row holds the value s1, a second row written with s1
        // conflicts.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_server_id` ON `messages` (`server_id`)")
        // Entries sort by create_at, then room_id, then message_id. SQLite can seek on this index
        // only when a query constrains create_at first. Rows with NULL create_at sort ahead of all
        // others in this ascending order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_create_at_room_id_message_id` ON `messages` (`create_at`, `room_id`, `message_id`)")
        // Keyed by the text id. created_at and canRetry are required, while updated_at stays NULL
        // until set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_request` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type_request` INTEGER NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `canRetry` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // local_id is the AUTOINCREMENT local key, while server_id is required and, through the
        // next index, unique. The state flags (muted, pinned, archived, closed, deleted) and
        // unread_count are all NOT NULL, so each insert must give them values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` TEXT NOT NULL, `android_id` TEXT, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `photo_url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_activity_at` INTEGER NOT NULL, `last_message_server_id` TEXT, `last_message_preview` TEXT, `unread_count` INTEGER NOT NULL, `last_read_at` INTEGER, `muted` INTEGER NOT NULL, `muted_until` INTEGER, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `closed` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // Unique on a NOT NULL column, so every room row has a distinct server_id with no NULL
        // exception. That makes server_id a second, stable way to find one room.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_rooms_server_id` ON `chat_rooms` (`server_id`)")
        // Both this index and the next lead with last_activity_at. A query that filters or sorts
        // by last activity alone can use this one, and the three-column index below also covers
        // pinned and archived.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_rooms_last_activity_at` ON `chat_rooms` (`last_activity_at`)")
        // Sorted by last_activity_at, then pinned, then archived. It helps only when
        // last_activity_at is constrained or ordered first.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_rooms_last_activity_at_pinned_archived` ON `chat_rooms` (`last_activity_at`, `pinned`, `archived`)")
        // Composite key on (room_server_id, user_id), in that order. The same user may belong to
        // many rooms, but the same pair cannot appear twice. No foreign key ties room_server_id to
        // chat_rooms.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_members` (`room_server_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `role` TEXT NOT NULL, `joined_at` INTEGER, `is_active` INTEGER NOT NULL, PRIMARY KEY(`room_server_id`, `user_id`))")
        // Non-unique index on room_server_id alone, kept as a separate index besides the composite
        // key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_room_members_room_server_id` ON `room_members` (`room_server_id`)")
        // The key index leads with room_server_id, so it cannot seek by user. This index lets
        // lookups of a user's memberships seek on user_id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_room_members_user_id` ON `room_members` (`user_id`)")
        // Keyed by user_id, with every column except url_icon_marker required. favorite and active
        // are INTEGER flags, and update_at is a required integer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users_chats` (`user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `url_photo` TEXT NOT NULL, `url_icon_marker` TEXT, `favorite` INTEGER NOT NULL, `active` INTEGER NOT NULL, `department` TEXT NOT NULL, `update_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
        // Sorted by active, then name. A query filtering on active and ordering by name can read
        // rows in index order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_chats_active_name` ON `users_chats` (`active`, `name`)")
        // camera_id is a plain INTEGER key, not AUTOINCREMENT, so the caller supplies it. Apart
        // from the key, only camera_name and create_at are required. The rest, including the ports
        // and flags, may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `private_cameras` (`camera_id` INTEGER NOT NULL, `serial_number` TEXT, `username` TEXT, `password` TEXT, `firmware` TEXT, `is_user_online` INTEGER, `is_streaming_enabled` INTEGER, `is_linked` INTEGER, `streaming_server_url` TEXT, `project_name` TEXT, `share_streaming` TEXT, `live_stream_url` TEXT, `input_port` INTEGER, `output_port` INTEGER, `camera_name` TEXT NOT NULL, `description` TEXT, `user_id` INTEGER, `provider_id` INTEGER, `catalog_id` INTEGER, `address` TEXT, `local_ip` TEXT, `longitude` TEXT, `latitude` TEXT, `viewers` INTEGER, `socket_server` TEXT, `geom` TEXT, `state_code` TEXT, `brand` TEXT, `resolution` TEXT, `fps` TEXT, `model` TEXT, `url_stream_live` TEXT, `image_camera` TEXT, `create_at` INTEGER NOT NULL, `last_activity_at` INTEGER, PRIMARY KEY(`camera_id`))")
        // Sorted by create_at, then last_activity_at. last_activity_at may be NULL, and such rows
        // sort first within a given create_at.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_private_cameras_create_at_last_activity_at` ON `private_cameras` (`create_at`, `last_activity_at`)")
        // Keyed by the text local_id. camera_id has no foreign key, so saved-video rows stay when
        // their camera row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `videos_saved` (`local_id` TEXT NOT NULL, `saved_id` INTEGER NOT NULL, `camera_id` INTEGER NOT NULL, `create_at` INTEGER NOT NULL, `video_url` TEXT NOT NULL, PRIMARY KEY(`local_id`))")
        // Keyed by the integer user_id. The two camera counts are required, while the token,
        // company and status fields may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_user_profile` (`user_id` INTEGER NOT NULL, `user_type` INTEGER NOT NULL, `email_token` TEXT, `password_token` TEXT, `company` TEXT, `income_status` INTEGER, `current_cameras_count` INTEGER NOT NULL, `new_cameras_count` INTEGER NOT NULL, `status` INTEGER, `url_base_instance` TEXT, PRIMARY KEY(`user_id`))")
        // Two-column table of integer id and name. The id is supplied by the caller, since it is a
        // plain INTEGER key without AUTOINCREMENT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activities_status` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Same shape as activities_status. Nothing declared here links either table to
        // collaborator_activity or sub_activities.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activities_types` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // local_id is the AUTOINCREMENT key. percentage_ia is REAL NOT NULL, and exist_person is a
        // required integer flag. url and file_uri may both be NULL, and update_at stays NULL until
        // set. sub_activity_id has no foreign key to sub_activities.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sub_activity_evidence_local` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `sub_activity_id` INTEGER NOT NULL, `id360` TEXT NOT NULL, `url` TEXT, `file_uri` TEXT, `comment` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `percentage_ia` REAL NOT NULL, `error` TEXT, `exist_person` INTEGER NOT NULL, `create_at` INTEGER NOT NULL, `update_at` INTEGER)")
        // Lets lookups of a sub-activity's evidence seek on sub_activity_id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_activity_evidence_local_sub_activity_id` ON `sub_activity_evidence_local` (`sub_activity_id`)")
        // Leads with update_at, which may be NULL. Rows never updated sort first, ordered among
        // themselves by create_at. For example, (NULL, 5) comes before (NULL, 9), which comes
        // before (3, 1).
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_activity_evidence_local_update_at_create_at` ON `sub_activity_evidence_local` (`update_at`, `create_at`)")
        // Each row points at a collaborator_activity id, with ON DELETE CASCADE. With foreign keys
        // on, deleting activity 7 deletes every traceability row whose activity_id is 7, and
        // inserting a row for an activity id that does not exist fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activity_traceability` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `traceability_date_time_millis` INTEGER NOT NULL, `comments` TEXT NOT NULL, `id360` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `payroll_number` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`activity_id`) REFERENCES `collaborator_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the foreign-key column, so the cascade from collaborator_activity and
        // per-activity lookups avoid a table scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_activity_id` ON `activity_traceability` (`activity_id`)")
        // One of three further single-column indices, here on state_id. Each one adds write cost
        // to every insert into this table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_state_id` ON `activity_traceability` (`state_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_id360` ON `activity_traceability` (`id360`)")
        // Ascending on the millisecond timestamp, for range queries or ordering by trace time.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_traceability_date_time_millis` ON `activity_traceability` (`traceability_date_time_millis`)")
        // Second link of the cascade chain. Deleting activity 7 removes its traceability rows, say
        // ids 30 and 31, and that in turn removes every evidence row whose traceability_id is 30
        // or 31. local_id is AUTOINCREMENT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activity_traceability_evidence` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `traceability_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `comment` TEXT NOT NULL, FOREIGN KEY(`traceability_id`) REFERENCES `activity_traceability`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the child column, so the cascade from activity_traceability finds evidence rows
        // without a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_evidence_traceability_id` ON `activity_traceability_evidence` (`traceability_id`)")
        // id is a plain INTEGER key supplied by the caller. Every column is required.
        // group_activity_id carries no foreign key, so removing a collaborator_activity_group row
        // does not touch these rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collaborator_activity` (`id` INTEGER NOT NULL, `group_activity_id` INTEGER NOT NULL, `id360` INTEGER NOT NULL, `gestion` INTEGER NOT NULL, `activity_type_id` INTEGER NOT NULL, `assignment_origin_id` INTEGER NOT NULL, `assignment_origin` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `attention_time_seconds` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `origin_priority` INTEGER NOT NULL, `state_date_time_millis` INTEGER NOT NULL, `date_start_activity_millis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // First of six single-column ascending indices. None is unique, so several activities may
        // share a group, an id360, a type, a state, a priority or a start time.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_group_activity_id` ON `collaborator_activity` (`group_activity_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_id360` ON `collaborator_activity` (`id360`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_activity_type_id` ON `collaborator_activity` (`activity_type_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_state_id` ON `collaborator_activity` (`state_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_priority` ON `collaborator_activity` (`priority`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_date_start_activity_millis` ON `collaborator_activity` (`date_start_activity_millis`)")
        // Keyed by activity_type_id, so there is one group row per activity type. priority is
        // required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collaborator_activity_group` (`activity_type_id` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`activity_type_id`))")
        // Ascending index on the key column, kept besides the key itself. Validation expects it
        // under this exact name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_group_activity_type_id` ON `collaborator_activity_group` (`activity_type_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_group_priority` ON `collaborator_activity_group` (`priority`)")
        // Keyed by the integer id. The column is named id_360, with an underscore, unlike id360 in
        // the other tables, so queries must use that spelling here. The entry, exit and meal times
        // are required millisecond integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule_user` (`id` INTEGER NOT NULL, `id_360` INTEGER NOT NULL, `entry_date_time_millis` INTEGER NOT NULL, `exit_date_time_millis` INTEGER NOT NULL, `meal_date_time_millis` INTEGER NOT NULL, `break_status` TEXT NOT NULL, `meal_time_minutes` INTEGER NOT NULL, `worked_break_status` TEXT NOT NULL, `overtime_hours` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Non-unique index on id. The name must match the one expected in onValidateSchema.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_schedule_user_id` ON `schedule_user` (`id`)")
        // Keyed by id360 as INTEGER. id360 is also INTEGER in collaborator_activity and
        // activity_traceability, but TEXT in devices_table, status_working_day_table and
        // sub_activity_evidence_local, so a join between the two groups compares values under
        // SQLite's affinity rules.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collaborators` (`id360` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `payroll_number` INTEGER NOT NULL, `is_in_working_day` INTEGER NOT NULL, PRIMARY KEY(`id360`))")
        // Keyed by the caller's integer id. activity_id has no foreign key to
        // collaborator_activity, so sub-activities stay when their activity is deleted.
        // product_icon_url is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sub_activities` (`id` INTEGER NOT NULL, `sub_activity_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `comments` TEXT NOT NULL, `activity_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `status_created_at` INTEGER NOT NULL, `product_icon_url` TEXT, PRIMARY KEY(`id`))")
        // Sorted by status_created_at, then created_at. Both are NOT NULL, so no NULL ordering
        // applies.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_activities_status_created_at_created_at` ON `sub_activities` (`status_created_at`, `created_at`)")
        // Single-row bookkeeping table read by the library, not by the DAOs. It is created here so
        // that it exists before the hash is written.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row lives at a fixed id, so INSERT OR REPLACE overwrites the stored hash instead of
        // adding a second row when the statement runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f38bbfe7f7624aca7b79409a31855df6')")
      }

      // Drops every schema table, each with IF EXISTS, so it also works on a partly built file.
      // The library uses it when it recreates the file, for example when it falls back to
      // rebuilding instead of migrating.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `profile360_table`")
        connection.execSQL("DROP TABLE IF EXISTS `roles_table`")
        connection.execSQL("DROP TABLE IF EXISTS `props_roles_table`")
        connection.execSQL("DROP TABLE IF EXISTS `devices_table`")
        connection.execSQL("DROP TABLE IF EXISTS `monitoring_table`")
        connection.execSQL("DROP TABLE IF EXISTS `status_working_day_table`")
        connection.execSQL("DROP TABLE IF EXISTS `file_message`")
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `chat_request`")
        connection.execSQL("DROP TABLE IF EXISTS `chat_rooms`")
        connection.execSQL("DROP TABLE IF EXISTS `room_members`")
        connection.execSQL("DROP TABLE IF EXISTS `users_chats`")
        connection.execSQL("DROP TABLE IF EXISTS `private_cameras`")
        connection.execSQL("DROP TABLE IF EXISTS `videos_saved`")
        connection.execSQL("DROP TABLE IF EXISTS `video_user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `activities_status`")
        connection.execSQL("DROP TABLE IF EXISTS `activities_types`")
        connection.execSQL("DROP TABLE IF EXISTS `sub_activity_evidence_local`")
        connection.execSQL("DROP TABLE IF EXISTS `activity_traceability`")
        connection.execSQL("DROP TABLE IF EXISTS `activity_traceability_evidence`")
        connection.execSQL("DROP TABLE IF EXISTS `collaborator_activity`")
        connection.execSQL("DROP TABLE IF EXISTS `collaborator_activity_group`")
        connection.execSQL("DROP TABLE IF EXISTS `schedule_user`")
        connection.execSQL("DROP TABLE IF EXISTS `collaborators`")
        // room_master_table is not dropped. After a drop, createAllTables writes its hash row
        // again through INSERT OR REPLACE, so the table still holds one row.
        connection.execSQL("DROP TABLE IF EXISTS `sub_activities`")
      }

      // Nothing is seeded. After creation every table is empty, including the two activity catalog
      // tables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Called each time the file is opened, after creation or migration, so the settings here
      // hold for every session.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step touches the file.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes the library's full-text sync triggers before migrating. This schema declares no
        // full-text tables, so only triggers left by an earlier schema could match.
        dropFtsSyncTriggers(connection)
      }

      // Nothing is needed after migrating. The tracker is set up in onOpen instead.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the file after migrations, one table at a time, in the same order as
      // createAllTables. For each table it builds the expected TableInfo, reads the actual one
      // from the file and compares them. The first table that differs ends the check with a false
      // result whose message shows Expected and Found, and the library then refuses to open the
      // file. Only when all twenty-five tables match does it reach the final true result.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // A LinkedHashMap keeps columns in insertion order, so the Expected text in a failure
        // message lists them as declared. Equality between the maps does not depend on that order.
        val _columnsProfile360Table: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Column arguments are: name, declared type, not-null flag, position in the primary key (0
        // for none, 1 for the first key column), default value (null for none), and origin.
        // user_id is TEXT, NOT NULL, and the only key column.
        _columnsProfile360Table.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("municipality_of_birth", TableInfo.Column("municipality_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("hypertension", TableInfo.Column("hypertension", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("time_spent", TableInfo.Column("time_spent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("entity_of_birth", TableInfo.Column("entity_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("nationality", TableInfo.Column("nationality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("organ_donor", TableInfo.Column("organ_donor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("time_created", TableInfo.Column("time_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Key position 0. This id is an ordinary required column, which matches the CREATE
        // statement where only user_id is the primary key.
        _columnsProfile360Table.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("obesity", TableInfo.Column("obesity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("medical_condition", TableInfo.Column("medical_condition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("pregnant", TableInfo.Column("pregnant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("landline_telephone", TableInfo.Column("landline_telephone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("weight", TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("add_without_request", TableInfo.Column("add_without_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("phone_contact", TableInfo.Column("phone_contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("rh", TableInfo.Column("rh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("heart_disease", TableInfo.Column("heart_disease", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("url_image", TableInfo.Column("url_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("date_updated", TableInfo.Column("date_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("renal_disease", TableInfo.Column("renal_disease", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("medical_conditions", TableInfo.Column("medical_conditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("smoking", TableInfo.Column("smoking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("date_of_birth", TableInfo.Column("date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("marital_status", TableInfo.Column("marital_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("height", TableInfo.Column("height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("favorite_food", TableInfo.Column("favorite_food", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("favorite_dessert", TableInfo.Column("favorite_dessert", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("contact_name", TableInfo.Column("contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("place_of_birth", TableInfo.Column("place_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("drug", TableInfo.Column("drug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("pulmonary_disease", TableInfo.Column("pulmonary_disease", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("date_created", TableInfo.Column("date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("waist_measurement", TableInfo.Column("waist_measurement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("none", TableInfo.Column("none", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("postal_code", TableInfo.Column("postal_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("time_updated", TableInfo.Column("time_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("allergies", TableInfo.Column("allergies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("segment", TableInfo.Column("segment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("mother_name", TableInfo.Column("mother_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("cancer", TableInfo.Column("cancer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("diabetes", TableInfo.Column("diabetes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360Table.put("account", TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the entity declares no foreign keys and no indices for this table. A
        // file whose table carries an extra foreign key would not match.
        val _foreignKeysProfile360Table: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfile360Table: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfile360Table: TableInfo = TableInfo("profile360_table", _columnsProfile360Table, _foreignKeysProfile360Table, _indicesProfile360Table)
        // read inspects the live file through SQLite's table, foreign-key and index listings. If
        // the table is missing, the result has no columns and the comparison below fails.
        val _existingProfile360Table: TableInfo = read(connection, "profile360_table")
        // TableInfo equality covers the table name, columns, foreign keys and indices. A changed
        // nullability, a moved key position or a renamed index each counts as a mismatch.
        if (!_infoProfile360Table.equals(_existingProfile360Table)) {
          // A false result stops the check at this table, so later tables are not inspected. The
          // message names the table and the entity class, then prints both sides for comparison.
          return RoomOpenDelegate.ValidationResult(false, """
              |profile360_table(com.global.imac.libdata360.data.local.room.entitites.Profile360Entity).
              | Expected:
              |${_infoProfile360Table}
              | Found:
              |${_existingProfile360Table}
              """.trimMargin())
        }
        // Three columns are required (id, rol and local_rol_type_id) and the other fourteen are
        // nullable, matching the CREATE statement. A nullable column declared here as required
        // would fail validation against a file built from that statement.
        val _columnsRolesTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRolesTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("rol", TableInfo.Column("rol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("local_rol_type_id", TableInfo.Column("local_rol_type_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("web_view", TableInfo.Column("web_view", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("soporte_remoto", TableInfo.Column("soporte_remoto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("asesor", TableInfo.Column("asesor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("rechazos_programaciones", TableInfo.Column("rechazos_programaciones", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("consulta_historica", TableInfo.Column("consulta_historica", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("supervisor", TableInfo.Column("supervisor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("seguimiento_programacion", TableInfo.Column("seguimiento_programacion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("contratista_id", TableInfo.Column("contratista_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("tipo_solicitante", TableInfo.Column("tipo_solicitante", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("departamentos", TableInfo.Column("departamentos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("bloquear_carga", TableInfo.Column("bloquear_carga", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("regiones", TableInfo.Column("regiones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("nivel", TableInfo.Column("nivel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("contratista", TableInfo.Column("contratista", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRolesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRolesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are: name, unique flag, columns in order, and one sort order per column.
        // The unique flag is off, so roles may share a local_rol_type_id, and the file must carry
        // the index with the same flag.
        _indicesRolesTable.add(TableInfo.Index("index_roles_table_local_rol_type_id", false, listOf("local_rol_type_id"), listOf("ASC")))
        // One non-unique index and no foreign keys are expected for roles_table.
        val _infoRolesTable: TableInfo = TableInfo("roles_table", _columnsRolesTable, _foreignKeysRolesTable, _indicesRolesTable)
        val _existingRolesTable: TableInfo = read(connection, "roles_table")
        if (!_infoRolesTable.equals(_existingRolesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |roles_table(com.global.imac.libdata360.data.local.room.entitites.RolesEntity).
              | Expected:
              |${_infoRolesTable}
              | Found:
              |${_existingRolesTable}
              """.trimMargin())
        }
        // role_id is key position 1 and name is the only other required column. The five remaining
        // columns are nullable.
        val _columnsPropsRolesTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPropsRolesTable.put("role_id", TableInfo.Column("role_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("urlIcon", TableInfo.Column("urlIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("appId", TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPropsRolesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPropsRolesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPropsRolesTable: TableInfo = TableInfo("props_roles_table", _columnsPropsRolesTable, _foreignKeysPropsRolesTable, _indicesPropsRolesTable)
        val _existingPropsRolesTable: TableInfo = read(connection, "props_roles_table")
        if (!_infoPropsRolesTable.equals(_existingPropsRolesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |props_roles_table(com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity).
              | Expected:
              |${_infoPropsRolesTable}
              | Found:
              |${_existingPropsRolesTable}
              """.trimMargin())
        }
        // active is expected as TEXT while session_active is INTEGER, mirroring the CREATE
        // statement. Changing either type on one side alone causes a mismatch.
        val _columnsDevicesTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDevicesTable.put("device_id", TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("module_device_id", TableInfo.Column("module_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("module", TableInfo.Column("module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("firebase_token", TableInfo.Column("firebase_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("id360", TableInfo.Column("id360", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("session_active", TableInfo.Column("session_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("so", TableInfo.Column("so", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("model", TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("origin", TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("active", TableInfo.Column("active", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("module_id", TableInfo.Column("module_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("project_id", TableInfo.Column("project_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDevicesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDevicesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDevicesTable: TableInfo = TableInfo("devices_table", _columnsDevicesTable, _foreignKeysDevicesTable, _indicesDevicesTable)
        val _existingDevicesTable: TableInfo = read(connection, "devices_table")
        if (!_infoDevicesTable.equals(_existingDevicesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |devices_table(com.global.imac.libdata360.data.local.room.entitites.DeviceEntity).
              | Expected:
              |${_infoDevicesTable}
              | Found:
              |${_existingDevicesTable}
              """.trimMargin())
        }
        // Twenty required TEXT columns keyed by id. No foreign keys or indices are expected.
        val _columnsMonitoringTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMonitoringTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("date_update", TableInfo.Column("date_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("date_created", TableInfo.Column("date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("crum", TableInfo.Column("crum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("exchange", TableInfo.Column("exchange", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("speciality", TableInfo.Column("speciality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("codeId", TableInfo.Column("codeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("time_updated", TableInfo.Column("time_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("health", TableInfo.Column("health", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("workstation", TableInfo.Column("workstation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("time_created", TableInfo.Column("time_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("alias", TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("gc", TableInfo.Column("gc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("user_type", TableInfo.Column("user_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("service_type", TableInfo.Column("service_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("active", TableInfo.Column("active", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMonitoringTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMonitoringTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMonitoringTable: TableInfo = TableInfo("monitoring_table", _columnsMonitoringTable, _foreignKeysMonitoringTable, _indicesMonitoringTable)
        val _existingMonitoringTable: TableInfo = read(connection, "monitoring_table")
        if (!_infoMonitoringTable.equals(_existingMonitoringTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |monitoring_table(com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity).
              | Expected:
              |${_infoMonitoringTable}
              | Found:
              |${_existingMonitoringTable}
              """.trimMargin())
        }
        // id360 is key position 1. The integer id further down has position 0 and is not part of
        // the key.
        val _columnsStatusWorkingDayTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStatusWorkingDayTable.put("id360", TableInfo.Column("id360", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("date_updated", TableInfo.Column("date_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("date_created", TableInfo.Column("date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("time_updated", TableInfo.Column("time_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("id_status", TableInfo.Column("id_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("date_finished", TableInfo.Column("date_finished", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("time_finished", TableInfo.Column("time_finished", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("time_created", TableInfo.Column("time_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatusWorkingDayTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatusWorkingDayTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatusWorkingDayTable: TableInfo = TableInfo("status_working_day_table", _columnsStatusWorkingDayTable, _foreignKeysStatusWorkingDayTable, _indicesStatusWorkingDayTable)
        val _existingStatusWorkingDayTable: TableInfo = read(connection, "status_working_day_table")
        if (!_infoStatusWorkingDayTable.equals(_existingStatusWorkingDayTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |status_working_day_table(com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity).
              | Expected:
              |${_infoStatusWorkingDayTable}
              | Found:
              |${_existingStatusWorkingDayTable}
              """.trimMargin())
        }
        // The file_message check is the first one here that expects both a foreign key and
        // indices.
        val _columnsFileMessage: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Not-null is false for this AUTOINCREMENT key. The CREATE statement has no NOT NULL on
        // it, and SQLite reports the column as nullable, so the expected value must say false to
        // match.
        _columnsFileMessage.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("message_id", TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("typeFile", TableInfo.Column("typeFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("size", TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("extension", TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("uriFileLocal", TableInfo.Column("uriFileLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("original_uri_file", TableInfo.Column("original_uri_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("total_bytes", TableInfo.Column("total_bytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("current_bytes", TableInfo.Column("current_bytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("indeterminate", TableInfo.Column("indeterminate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("percentage", TableInfo.Column("percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFileMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are: parent table, on-delete action, on-update action, child
        // columns, and parent columns. These must match the ON DELETE CASCADE and ON UPDATE NO
        // ACTION in the CREATE statement, or validation fails.
        _foreignKeysFileMessage.add(TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION", listOf("message_id"), listOf("message_id")))
        val _indicesFileMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments follow the roles pattern. This one is non-unique on message_id.
        _indicesFileMessage.add(TableInfo.Index("index_file_message_message_id", false, listOf("message_id"), listOf("ASC")))
        // The unique flag is true here, matching CREATE UNIQUE INDEX. Dropping UNIQUE on only one
        // side produces a mismatch.
        _indicesFileMessage.add(TableInfo.Index("index_file_message_url", true, listOf("url"), listOf("ASC")))
        val _infoFileMessage: TableInfo = TableInfo("file_message", _columnsFileMessage, _foreignKeysFileMessage, _indicesFileMessage)
        val _existingFileMessage: TableInfo = read(connection, "file_message")
        if (!_infoFileMessage.equals(_existingFileMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |file_message(com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity).
              | Expected:
              |${_infoFileMessage}
              | Found:
              |${_existingFileMessage}
              """.trimMargin())
        }
        // messages expects no foreign keys but three indices, two of them unique.
        val _columnsMessages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Nullable AUTOINCREMENT key at position 1, for the same reason as file_message.id.
        _columnsMessages.put("message_id", TableInfo.Column("message_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("type_message", TableInfo.Column("type_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("type_message_id", TableInfo.Column("type_message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("status_message_id", TableInfo.Column("status_message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("text_of_message", TableInfo.Column("text_of_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("who_sent_message_user_id", TableInfo.Column("who_sent_message_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("android_id", TableInfo.Column("android_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("name_user_who_sent_message", TableInfo.Column("name_user_who_sent_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("email_who_sent_message", TableInfo.Column("email_who_sent_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("server_id", TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("automatic", TableInfo.Column("automatic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("room_id", TableInfo.Column("room_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("socket_id", TableInfo.Column("socket_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("create_at", TableInfo.Column("create_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("update_at", TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("forwarded", TableInfo.Column("forwarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("id_of_message_answer", TableInfo.Column("id_of_message_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("time_zone", TableInfo.Column("time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique index on a nullable column. The unique flag here must agree with the CREATE
        // UNIQUE INDEX for android_id.
        _indicesMessages.add(TableInfo.Index("index_messages_android_id", true, listOf("android_id"), listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_server_id", true, listOf("server_id"), listOf("ASC")))
        // Column order and one sort order per column must match the CREATE statement exactly.
        // Swapping create_at and room_id on one side alone fails validation.
        _indicesMessages.add(TableInfo.Index("index_messages_create_at_room_id_message_id", false, listOf("create_at", "room_id", "message_id"), listOf("ASC", "ASC", "ASC")))
        val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages)
        val _existingMessages: TableInfo = read(connection, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |messages(com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity).
              | Expected:
              |${_infoMessages}
              | Found:
              |${_existingMessages}
              """.trimMargin())
        }
        // Keyed by the text id, with only updated_at nullable.
        val _columnsChatRequest: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsChatRequest.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("type_request", TableInfo.Column("type_request", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("canRetry", TableInfo.Column("canRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatRequest: TableInfo = TableInfo("chat_request", _columnsChatRequest, _foreignKeysChatRequest, _indicesChatRequest)
        val _existingChatRequest: TableInfo = read(connection, "chat_request")
        if (!_infoChatRequest.equals(_existingChatRequest)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |chat_request(com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity).
              | Expected:
              |${_infoChatRequest}
              | Found:
              |${_existingChatRequest}
              """.trimMargin())
        }
        // local_id is a nullable AUTOINCREMENT key. server_id is required and backed by the unique
        // index below.
        val _columnsChatRooms: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsChatRooms.put("local_id", TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("server_id", TableInfo.Column("server_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("android_id", TableInfo.Column("android_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("photo_url", TableInfo.Column("photo_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_activity_at", TableInfo.Column("last_activity_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_message_server_id", TableInfo.Column("last_message_server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_message_preview", TableInfo.Column("last_message_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("unread_count", TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_read_at", TableInfo.Column("last_read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("muted", TableInfo.Column("muted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("muted_until", TableInfo.Column("muted_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("archived", TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatRooms: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatRooms: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique flag true for server_id, and the two activity indices below are non-unique.
        _indicesChatRooms.add(TableInfo.Index("index_chat_rooms_server_id", true, listOf("server_id"), listOf("ASC")))
        _indicesChatRooms.add(TableInfo.Index("index_chat_rooms_last_activity_at", false, listOf("last_activity_at"), listOf("ASC")))
        _indicesChatRooms.add(TableInfo.Index("index_chat_rooms_last_activity_at_pinned_archived", false, listOf("last_activity_at", "pinned", "archived"), listOf("ASC", "ASC", "ASC")))
        val _infoChatRooms: TableInfo = TableInfo("chat_rooms", _columnsChatRooms, _foreignKeysChatRooms, _indicesChatRooms)
        val _existingChatRooms: TableInfo = read(connection, "chat_rooms")
        if (!_infoChatRooms.equals(_existingChatRooms)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |chat_rooms(com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity).
              | Expected:
              |${_infoChatRooms}
              | Found:
              |${_existingChatRooms}
              """.trimMargin())
        }
        // room_members is the only table checked here with a two-column primary key.
        val _columnsRoomMembers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Key position 1. room_server_id comes first in PRIMARY KEY(room_server_id, user_id).
        _columnsRoomMembers.put("room_server_id", TableInfo.Column("room_server_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Key position 2. Swapping these positions with the line above would describe PRIMARY
        // KEY(user_id, room_server_id), a different key that would not match the file.
        _columnsRoomMembers.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomMembers.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomMembers.put("joined_at", TableInfo.Column("joined_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomMembers.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomMembers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomMembers: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRoomMembers.add(TableInfo.Index("index_room_members_room_server_id", false, listOf("room_server_id"), listOf("ASC")))
        _indicesRoomMembers.add(TableInfo.Index("index_room_members_user_id", false, listOf("user_id"), listOf("ASC")))
        val _infoRoomMembers: TableInfo = TableInfo("room_members", _columnsRoomMembers, _foreignKeysRoomMembers, _indicesRoomMembers)
        val _existingRoomMembers: TableInfo = read(connection, "room_members")
        if (!_infoRoomMembers.equals(_existingRoomMembers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |room_members(com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity).
              | Expected:
              |${_infoRoomMembers}
              | Found:
              |${_existingRoomMembers}
              """.trimMargin())
        }
        // Keyed by user_id, with url_icon_marker the only nullable column.
        val _columnsUsersChats: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUsersChats.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("url_photo", TableInfo.Column("url_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("url_icon_marker", TableInfo.Column("url_icon_marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("department", TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("update_at", TableInfo.Column("update_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsersChats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsersChats: MutableSet<TableInfo.Index> = mutableSetOf()
        // Two-column ascending index. The order is active, then name.
        _indicesUsersChats.add(TableInfo.Index("index_users_chats_active_name", false, listOf("active", "name"), listOf("ASC", "ASC")))
        val _infoUsersChats: TableInfo = TableInfo("users_chats", _columnsUsersChats, _foreignKeysUsersChats, _indicesUsersChats)
        val _existingUsersChats: TableInfo = read(connection, "users_chats")
        if (!_infoUsersChats.equals(_existingUsersChats)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |users_chats(com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity).
              | Expected:
              |${_infoUsersChats}
              | Found:
              |${_existingUsersChats}
              """.trimMargin())
        }
        // camera_id is the required integer key. Besides it, only camera_name and create_at are
        // expected to be NOT NULL.
        val _columnsPrivateCameras: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPrivateCameras.put("camera_id", TableInfo.Column("camera_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("serial_number", TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("password", TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("firmware", TableInfo.Column("firmware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("is_user_online", TableInfo.Column("is_user_online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("is_streaming_enabled", TableInfo.Column("is_streaming_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("is_linked", TableInfo.Column("is_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("streaming_server_url", TableInfo.Column("streaming_server_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("project_name", TableInfo.Column("project_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("share_streaming", TableInfo.Column("share_streaming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("live_stream_url", TableInfo.Column("live_stream_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("input_port", TableInfo.Column("input_port", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("output_port", TableInfo.Column("output_port", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("camera_name", TableInfo.Column("camera_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("provider_id", TableInfo.Column("provider_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("catalog_id", TableInfo.Column("catalog_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("local_ip", TableInfo.Column("local_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("viewers", TableInfo.Column("viewers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("socket_server", TableInfo.Column("socket_server", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("geom", TableInfo.Column("geom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("state_code", TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("resolution", TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("fps", TableInfo.Column("fps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("model", TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("url_stream_live", TableInfo.Column("url_stream_live", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("image_camera", TableInfo.Column("image_camera", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("create_at", TableInfo.Column("create_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("last_activity_at", TableInfo.Column("last_activity_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrivateCameras: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPrivateCameras: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPrivateCameras.add(TableInfo.Index("index_private_cameras_create_at_last_activity_at", false, listOf("create_at", "last_activity_at"), listOf("ASC", "ASC")))
        val _infoPrivateCameras: TableInfo = TableInfo("private_cameras", _columnsPrivateCameras, _foreignKeysPrivateCameras, _indicesPrivateCameras)
        val _existingPrivateCameras: TableInfo = read(connection, "private_cameras")
        if (!_infoPrivateCameras.equals(_existingPrivateCameras)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |private_cameras(com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity).
              | Expected:
              |${_infoPrivateCameras}
              | Found:
              |${_existingPrivateCameras}
              """.trimMargin())
        }
        // Five required columns keyed by the text local_id. No foreign key is expected on
        // camera_id.
        val _columnsVideosSaved: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVideosSaved.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("saved_id", TableInfo.Column("saved_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("camera_id", TableInfo.Column("camera_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("create_at", TableInfo.Column("create_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("video_url", TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideosSaved: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideosSaved: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideosSaved: TableInfo = TableInfo("videos_saved", _columnsVideosSaved, _foreignKeysVideosSaved, _indicesVideosSaved)
        val _existingVideosSaved: TableInfo = read(connection, "videos_saved")
        if (!_infoVideosSaved.equals(_existingVideosSaved)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |videos_saved(com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity).
              | Expected:
              |${_infoVideosSaved}
              | Found:
              |${_existingVideosSaved}
              """.trimMargin())
        }
        // Keyed by the integer user_id. The two camera counts are required and the rest are
        // nullable.
        val _columnsVideoUserProfile: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVideoUserProfile.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("user_type", TableInfo.Column("user_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("email_token", TableInfo.Column("email_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("password_token", TableInfo.Column("password_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("company", TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("income_status", TableInfo.Column("income_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("current_cameras_count", TableInfo.Column("current_cameras_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("new_cameras_count", TableInfo.Column("new_cameras_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("url_base_instance", TableInfo.Column("url_base_instance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideoUserProfile: TableInfo = TableInfo("video_user_profile", _columnsVideoUserProfile, _foreignKeysVideoUserProfile, _indicesVideoUserProfile)
        val _existingVideoUserProfile: TableInfo = read(connection, "video_user_profile")
        if (!_infoVideoUserProfile.equals(_existingVideoUserProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |video_user_profile(com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity).
              | Expected:
              |${_infoVideoUserProfile}
              | Found:
              |${_existingVideoUserProfile}
              """.trimMargin())
        }
        // Same two-column shape as activities_types, checked separately.
        val _columnsActivitiesStatus: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsActivitiesStatus.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesStatus.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivitiesStatus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActivitiesStatus: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActivitiesStatus: TableInfo = TableInfo("activities_status", _columnsActivitiesStatus, _foreignKeysActivitiesStatus, _indicesActivitiesStatus)
        val _existingActivitiesStatus: TableInfo = read(connection, "activities_status")
        if (!_infoActivitiesStatus.equals(_existingActivitiesStatus)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |activities_status(com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity).
              | Expected:
              |${_infoActivitiesStatus}
              | Found:
              |${_existingActivitiesStatus}
              """.trimMargin())
        }
        val _columnsActivitiesTypes: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsActivitiesTypes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivitiesTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActivitiesTypes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActivitiesTypes: TableInfo = TableInfo("activities_types", _columnsActivitiesTypes, _foreignKeysActivitiesTypes, _indicesActivitiesTypes)
        val _existingActivitiesTypes: TableInfo = read(connection, "activities_types")
        if (!_infoActivitiesTypes.equals(_existingActivitiesTypes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |activities_types(com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity).
              | Expected:
              |${_infoActivitiesTypes}
              | Found:
              |${_existingActivitiesTypes}
              """.trimMargin())
        }
        // local_id is a nullable AUTOINCREMENT key at position 1. The required columns are
        // sub_activity_id, id360, comment, status_id, percentage_ia, exist_person and create_at.
        val _columnsSubActivityEvidenceLocal: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSubActivityEvidenceLocal.put("local_id", TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("sub_activity_id", TableInfo.Column("sub_activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("id360", TableInfo.Column("id360", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("file_uri", TableInfo.Column("file_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("status_id", TableInfo.Column("status_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The only REAL column in the schema. A migration that stored it as INTEGER or TEXT would
        // fail this check.
        _columnsSubActivityEvidenceLocal.put("percentage_ia", TableInfo.Column("percentage_ia", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("error", TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("exist_person", TableInfo.Column("exist_person", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("create_at", TableInfo.Column("create_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("update_at", TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubActivityEvidenceLocal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubActivityEvidenceLocal: MutableSet<TableInfo.Index> = mutableSetOf()
        // Two non-unique indices are expected, the second ordered update_at then create_at.
        _indicesSubActivityEvidenceLocal.add(TableInfo.Index("index_sub_activity_evidence_local_sub_activity_id", false, listOf("sub_activity_id"), listOf("ASC")))
        _indicesSubActivityEvidenceLocal.add(TableInfo.Index("index_sub_activity_evidence_local_update_at_create_at", false, listOf("update_at", "create_at"), listOf("ASC", "ASC")))
        val _infoSubActivityEvidenceLocal: TableInfo = TableInfo("sub_activity_evidence_local", _columnsSubActivityEvidenceLocal, _foreignKeysSubActivityEvidenceLocal, _indicesSubActivityEvidenceLocal)
        val _existingSubActivityEvidenceLocal: TableInfo = read(connection, "sub_activity_evidence_local")
        if (!_infoSubActivityEvidenceLocal.equals(_existingSubActivityEvidenceLocal)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sub_activity_evidence_local(com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity).
              | Expected:
              |${_infoSubActivityEvidenceLocal}
              | Found:
              |${_existingSubActivityEvidenceLocal}
              """.trimMargin())
        }
        // activity_traceability is checked before collaborator_activity, its parent. Each table is
        // compared on its own, so the order of checks does not matter for the result.
        val _columnsActivityTraceability: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsActivityTraceability.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("activity_id", TableInfo.Column("activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("traceability_date_time_millis", TableInfo.Column("traceability_date_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("comments", TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("id360", TableInfo.Column("id360", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("payroll_number", TableInfo.Column("payroll_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivityTraceability: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Parent collaborator_activity(id), on delete CASCADE, on update NO ACTION, matching the
        // CREATE statement.
        _foreignKeysActivityTraceability.add(TableInfo.ForeignKey("collaborator_activity", "CASCADE", "NO ACTION", listOf("activity_id"), listOf("id")))
        val _indicesActivityTraceability: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_activity_id", false, listOf("activity_id"), listOf("ASC")))
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_state_id", false, listOf("state_id"), listOf("ASC")))
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_id360", false, listOf("id360"), listOf("ASC")))
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_traceability_date_time_millis", false, listOf("traceability_date_time_millis"), listOf("ASC")))
        val _infoActivityTraceability: TableInfo = TableInfo("activity_traceability", _columnsActivityTraceability, _foreignKeysActivityTraceability, _indicesActivityTraceability)
        val _existingActivityTraceability: TableInfo = read(connection, "activity_traceability")
        if (!_infoActivityTraceability.equals(_existingActivityTraceability)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |activity_traceability(com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity).
              | Expected:
              |${_infoActivityTraceability}
              | Found:
              |${_existingActivityTraceability}
              """.trimMargin())
        }
        // local_id is a nullable AUTOINCREMENT key. traceability_id, url and comment are required.
        val _columnsActivityTraceabilityEvidence: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsActivityTraceabilityEvidence.put("local_id", TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceabilityEvidence.put("traceability_id", TableInfo.Column("traceability_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceabilityEvidence.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceabilityEvidence.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivityTraceabilityEvidence: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Second cascade link. Its parent is activity_traceability(id).
        _foreignKeysActivityTraceabilityEvidence.add(TableInfo.ForeignKey("activity_traceability", "CASCADE", "NO ACTION", listOf("traceability_id"), listOf("id")))
        val _indicesActivityTraceabilityEvidence: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActivityTraceabilityEvidence.add(TableInfo.Index("index_activity_traceability_evidence_traceability_id", false, listOf("traceability_id"), listOf("ASC")))
        val _infoActivityTraceabilityEvidence: TableInfo = TableInfo("activity_traceability_evidence", _columnsActivityTraceabilityEvidence, _foreignKeysActivityTraceabilityEvidence, _indicesActivityTraceabilityEvidence)
        val _existingActivityTraceabilityEvidence: TableInfo = read(connection, "activity_traceability_evidence")
        if (!_infoActivityTraceabilityEvidence.equals(_existingActivityTraceabilityEvidence)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |activity_traceability_evidence(com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity).
              | Expected:
              |${_infoActivityTraceabilityEvidence}
              | Found:
              |${_existingActivityTraceabilityEvidence}
              """.trimMargin())
        }
        // Sixteen required columns keyed by id, with no foreign keys expected.
        val _columnsCollaboratorActivity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCollaboratorActivity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("group_activity_id", TableInfo.Column("group_activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("id360", TableInfo.Column("id360", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("gestion", TableInfo.Column("gestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("activity_type_id", TableInfo.Column("activity_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("assignment_origin_id", TableInfo.Column("assignment_origin_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("assignment_origin", TableInfo.Column("assignment_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("minutes", TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("activity_type", TableInfo.Column("activity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("attention_time_seconds", TableInfo.Column("attention_time_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("origin_priority", TableInfo.Column("origin_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("state_date_time_millis", TableInfo.Column("state_date_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("date_start_activity_millis", TableInfo.Column("date_start_activity_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollaboratorActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollaboratorActivity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Six single-column non-unique indices, all of which must be present in the file.
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_group_activity_id", false, listOf("group_activity_id"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_id360", false, listOf("id360"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_activity_type_id", false, listOf("activity_type_id"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_state_id", false, listOf("state_id"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_priority", false, listOf("priority"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_date_start_activity_millis", false, listOf("date_start_activity_millis"), listOf("ASC")))
        val _infoCollaboratorActivity: TableInfo = TableInfo("collaborator_activity", _columnsCollaboratorActivity, _foreignKeysCollaboratorActivity, _indicesCollaboratorActivity)
        val _existingCollaboratorActivity: TableInfo = read(connection, "collaborator_activity")
        if (!_infoCollaboratorActivity.equals(_existingCollaboratorActivity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |collaborator_activity(com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity).
              | Expected:
              |${_infoCollaboratorActivity}
              | Found:
              |${_existingCollaboratorActivity}
              """.trimMargin())
        }
        // Keyed by activity_type_id, with an index on that key and one on priority.
        val _columnsCollaboratorActivityGroup: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCollaboratorActivityGroup.put("activity_type_id", TableInfo.Column("activity_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivityGroup.put("activity_type", TableInfo.Column("activity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivityGroup.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollaboratorActivityGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollaboratorActivityGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCollaboratorActivityGroup.add(TableInfo.Index("index_collaborator_activity_group_activity_type_id", false, listOf("activity_type_id"), listOf("ASC")))
        _indicesCollaboratorActivityGroup.add(TableInfo.Index("index_collaborator_activity_group_priority", false, listOf("priority"), listOf("ASC")))
        val _infoCollaboratorActivityGroup: TableInfo = TableInfo("collaborator_activity_group", _columnsCollaboratorActivityGroup, _foreignKeysCollaboratorActivityGroup, _indicesCollaboratorActivityGroup)
        val _existingCollaboratorActivityGroup: TableInfo = read(connection, "collaborator_activity_group")
        if (!_infoCollaboratorActivityGroup.equals(_existingCollaboratorActivityGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |collaborator_activity_group(com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity).
              | Expected:
              |${_infoCollaboratorActivityGroup}
              | Found:
              |${_existingCollaboratorActivityGroup}
              """.trimMargin())
        }
        // Nine required columns keyed by id. Note the id_360 spelling.
        val _columnsScheduleUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsScheduleUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("id_360", TableInfo.Column("id_360", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("entry_date_time_millis", TableInfo.Column("entry_date_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("exit_date_time_millis", TableInfo.Column("exit_date_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("meal_date_time_millis", TableInfo.Column("meal_date_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("break_status", TableInfo.Column("break_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("meal_time_minutes", TableInfo.Column("meal_time_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("worked_break_status", TableInfo.Column("worked_break_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("overtime_hours", TableInfo.Column("overtime_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScheduleUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScheduleUser: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesScheduleUser.add(TableInfo.Index("index_schedule_user_id", false, listOf("id"), listOf("ASC")))
        val _infoScheduleUser: TableInfo = TableInfo("schedule_user", _columnsScheduleUser, _foreignKeysScheduleUser, _indicesScheduleUser)
        val _existingScheduleUser: TableInfo = read(connection, "schedule_user")
        if (!_infoScheduleUser.equals(_existingScheduleUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |schedule_user(com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity).
              | Expected:
              |${_infoScheduleUser}
              | Found:
              |${_existingScheduleUser}
              """.trimMargin())
        }
        // Six required columns keyed by the integer id360.
        val _columnsCollaborators: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCollaborators.put("id360", TableInfo.Column("id360", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("payroll_number", TableInfo.Column("payroll_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("is_in_working_day", TableInfo.Column("is_in_working_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollaborators: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollaborators: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCollaborators: TableInfo = TableInfo("collaborators", _columnsCollaborators, _foreignKeysCollaborators, _indicesCollaborators)
        val _existingCollaborators: TableInfo = read(connection, "collaborators")
        if (!_infoCollaborators.equals(_existingCollaborators)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |collaborators(com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity).
              | Expected:
              |${_infoCollaborators}
              | Found:
              |${_existingCollaborators}
              """.trimMargin())
        }
        // product_icon_url is the only nullable column in sub_activities.
        val _columnsSubActivities: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSubActivities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("sub_activity_name", TableInfo.Column("sub_activity_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("comments", TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("activity_id", TableInfo.Column("activity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("status_id", TableInfo.Column("status_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("status_created_at", TableInfo.Column("status_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("product_icon_url", TableInfo.Column("product_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubActivities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubActivities: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSubActivities.add(TableInfo.Index("index_sub_activities_status_created_at_created_at", false, listOf("status_created_at", "created_at"), listOf("ASC", "ASC")))
        val _infoSubActivities: TableInfo = TableInfo("sub_activities", _columnsSubActivities, _foreignKeysSubActivities, _indicesSubActivities)
        val _existingSubActivities: TableInfo = read(connection, "sub_activities")
        if (!_infoSubActivities.equals(_existingSubActivities)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sub_activities(com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity).
              | Expected:
              |${_infoSubActivities}
              | Found:
              |${_existingSubActivities}
              """.trimMargin())
        }
        // Reached only when all twenty-five tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Handed to the library, which drives the open, create and migration steps above.
    return _openDelegate
  }

  /**
   * Names the tables whose writes the tracker watches. Observable queries on these tables are
   * re-run after changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No full-text shadow tables exist, so this map stays empty.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // The schema declares no views, so no view maps to its base tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Twenty-five names, the same set as createAllTables. A table left off this list would never
    // notify observers after a write.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile360_table", "roles_table", "props_roles_table", "devices_table", "monitoring_table", "status_working_day_table", "file_message", "messages", "chat_request", "chat_rooms", "room_members", "users_chats", "private_cameras", "videos_saved", "video_user_profile", "activities_status", "activities_types", "sub_activity_evidence_local", "activity_traceability", "activity_traceability_evidence", "collaborator_activity", "collaborator_activity_group", "schedule_user", "collaborators", "sub_activities")
  }

  /**
   * Deletes every row from all twenty-five tables but keeps the tables, the indices and the schema
   * hash.
   */
  public override fun clearAllTables(): Unit {
    // The true flag tells the library that the schema has foreign keys, so their checks are
    // deferred until the clearing transaction ends. That lets the list delete file_message before
    // messages, and activity_traceability before collaborator_activity, without foreign-key
    // errors.
    super.performClear(true, "profile360_table", "roles_table", "props_roles_table", "devices_table", "monitoring_table", "status_working_day_table", "file_message", "messages", "chat_request", "chat_rooms", "room_members", "users_chats", "private_cameras", "videos_saved", "video_user_profile", "activities_status", "activities_types", "sub_activity_evidence_local", "activity_traceability", "activity_traceability_evidence", "collaborator_activity", "collaborator_activity_group", "schedule_user", "collaborators", "sub_activities")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs. The library
   * compares this with the converters supplied to the builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // A LinkedHashMap keeps the DAOs in declaration order.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(Profile360Dao::class, Profile360Dao_Impl.getRequiredConverters())
    // RolesDao_Impl exposes its list as the property requiredConverters instead of the function
    // used by the other DAOs. Both supply a list of converter classes for the map.
    _typeConvertersMap.put(RolesDao::class, RolesDao_Impl.requiredConverters)
    _typeConvertersMap.put(PropsRoleDao::class, PropsRoleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeviceDao::class, DeviceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MonitoringDao::class, MonitoringDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WorkingDayDao::class, WorkingDayDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FileMessageDao::class, FileMessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatRequestedDao::class, ChatRequestedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomsDao::class, RoomsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomMembersDao::class, RoomMembersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PrivateCameraDao::class, PrivateCameraDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoSavedDao::class, VideoSavedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoUserProfileDao::class, VideoUserProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CatalogsPocDao::class, CatalogsPocDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActivityEvidencesLocalDao::class, ActivityEvidencesLocalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActivityTraceabilityDao::class, ActivityTraceabilityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActivityTraceabilityEvidenceDao::class, ActivityTraceabilityEvidenceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CollaboratorActivityDao::class, CollaboratorActivityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CollaboratorActivityGroupDao::class, CollaboratorActivityGroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScheduleUserDao::class, ScheduleUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CollaboratorDao::class, CollaboratorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubActivityDao::class, SubActivityDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, because no auto-migration specs are needed.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared. Moving a file from an earlier version to 20 depends only on
   * the migrations or fallback settings given to the builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The map argument is not read, because there are no auto-migrations to build.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns its lazily built DAO. The first read builds it and later reads return the
   * same instance.
   */
  public override val profile360Dao: Profile360Dao get() = _profile360Dao.value

  public override val rolesDao: RolesDao get() = _rolesDao.value

  public override val propsRolesDao: PropsRoleDao get() = _propsRoleDao.value

  public override val deviceDao: DeviceDao get() = _deviceDao.value

  public override val monitoringDao: MonitoringDao get() = _monitoringDao.value

  public override val workingDayDao: WorkingDayDao get() = _workingDayDao.value

  /**
   * Writes through this DAO need an existing messages row for message_id while foreign keys are
   * on, and two rows cannot share a url.
   */
  public override val fileMessageDao: FileMessageDao get() = _fileMessageDao.value

  /**
   * Deleting a message here also deletes its file_message rows through the cascade.
   */
  public override val messageDao: MessageDao get() = _messageDao.value

  public override val chatRequestedDao: ChatRequestedDao get() = _chatRequestedDao.value

  /**
   * Rooms are unique by server_id, so a second room with the same server_id conflicts.
   */
  public override val roomsDao: RoomsDao get() = _roomsDao.value

  /**
   * Memberships are unique per (room_server_id, user_id) pair.
   */
  public override val roomMembersDao: RoomMembersDao get() = _roomMembersDao.value

  public override val userDao: UserDao get() = _userDao.value

  public override val privateCameraDao: PrivateCameraDao get() = _privateCameraDao.value

  public override val videoSavedDao: VideoSavedDao get() = _videoSavedDao.value

  public override val videoUserProfileDao: VideoUserProfileDao get() = _videoUserProfileDao.value

  public override val catalogsPocDao: CatalogsPocDao get() = _catalogsPocDao.value

  public override val activityEvidencesLocalDao: ActivityEvidencesLocalDao get() = _activityEvidencesLocalDao.value

  /**
   * A traceability row needs an existing collaborator_activity id, and it disappears when that
   * activity is deleted.
   */
  public override val activityTraceabilityDao: ActivityTraceabilityDao get() = _activityTraceabilityDao.value

  /**
   * Evidence rows need an existing traceability id and go away when that traceability row is
   * deleted.
   */
  public override val activityTraceabilityEvidenceDao: ActivityTraceabilityEvidenceDao get() = _activityTraceabilityEvidenceDao.value

  /**
   * Deleting an activity through this DAO cascades to its traceability rows and their evidence.
   */
  public override val collaboratorActivityDao: CollaboratorActivityDao get() = _collaboratorActivityDao.value

  public override val collaboratorActivityGroupDao: CollaboratorActivityGroupDao get() = _collaboratorActivityGroupDao.value

  public override val scheduleUserDao: ScheduleUserDao get() = _scheduleUserDao.value

  public override val collaboratorDao: CollaboratorDao get() = _collaboratorDao.value

  /**
   * Last DAO property. Adding a DAO to Database360 needs a getter here and a matching holder
   * above.
   */
  public override val subActivityDao: SubActivityDao get() = _subActivityDao.value
}
