package be.evrorio.eendagniet.tools;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import be.evrorio.eendagniet.R;
import be.evrorio.eendagniet.models.RisicoAnalyse;
import be.evrorio.eendagniet.models.RisicoAnalyseAnswer;
import be.evrorio.eendagniet.models.RisicoAnalyseQuestion;

/**
 * Builds a fresh analysis, with no answer chosen, from the question set of a dwelling type.
 * Each set is a raw JSON array of {question, answers: [{answer, points}]}.
 */
public class AnalyseTypeStore {

    /**
     * Each call parses the file again, so every caller gets its own analysis to fill in.
     */
    public static RisicoAnalyse getHouseAnalyse(Context context) {
        return loadAnalyse(RisicoAnalyse.TYPE.HOUSE, R.raw.risicoanalyse_woning, context);
    }

    public static RisicoAnalyse getApartmentAnalyse(Context context) {
        return loadAnalyse(RisicoAnalyse.TYPE.APPARTMENT, R.raw.risicoanalyse_appartement, context);
    }

    /**
     * Questions and answers keep the order of the file; an entry missing a field gets an empty
     * text or 0 points.
     */
    private static RisicoAnalyse loadAnalyse(RisicoAnalyse.TYPE type, int resId, Context context) {
        RisicoAnalyse analyse = new RisicoAnalyse(type);
        // An unreadable or malformed file gives an empty array, so the analysis then has no
        // questions and scores 0.
        JSONArray questions = AppUtils.loadJsonArrayFromRaw(resId, context);
        for (int i = 0; i < questions.length(); i++) {
            JSONObject questionJson = questions.optJSONObject(i);
            RisicoAnalyseQuestion question = new RisicoAnalyseQuestion(questionJson.optString("question"));
            JSONArray answers = questionJson.optJSONArray("answers");
            // A question without an answers array keeps no answers, so its maximum score is 0.
            for (int j = 0; answers != null && j < answers.length(); j++) {
                JSONObject answerJson = answers.optJSONObject(j);
                // optString gives "" and optInt gives 0 for missing fields; points written as
                // numeric text are still read as numbers.
                question.addAnswer(new RisicoAnalyseAnswer(answerJson.optString("answer"), answerJson.optInt("points")));
            }
            analyse.addQuestion(question);
        }
        return analyse;
    }
}
