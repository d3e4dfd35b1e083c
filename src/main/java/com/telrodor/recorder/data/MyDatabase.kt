package com.telrodor.recorder.data

import unnamed.DatabaseBase
import unnamed.Migration1To2
import unnamed.Migration2To3
import unnamed.Migration3To4
import unnamed.RecordingDao

abstract class MyDatabase: DatabaseBase(){

    abstract fun recordingDao() : RecordingDao

    companion object{
        @JvmField var INSTANCE: MyDatabase? = null

        /**
         * Each migration carries its start and end schema versions; together they chain 1 to 4.
         */
        @JvmField val MIGRATION_1_2 = Migration1To2(1, 2)

        @JvmField val MIGRATION_2_3 = Migration2To3(2, 3)

        @JvmField val MIGRATION_3_4 = Migration3To4(3, 4)
    }
}
