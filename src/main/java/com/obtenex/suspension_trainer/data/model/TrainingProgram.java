/*
 * Gson model of one training program: a numeric id, a title and a type string.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public class TrainingProgram {

    /**
     * This is the id that the training_programs/{id} requests in ApiService take.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("training_program_type")
    private String mTrainingProgramType;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    /** Category name; the program selection list groups programs by it. */
    public String getTrainingProgramType() {
        return mTrainingProgramType;
    }
}
