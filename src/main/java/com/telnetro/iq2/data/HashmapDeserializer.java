/*
 * Gson deserializer that turns a JSON object into a Realm list of NameValue pairs, one per member,
 * keeping the member name as key and its string form as value.
 */
package com.telnetro.iq2.data;

import com.telnetro.iq2.data.model.NameValue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;

public class HashmapDeserializer implements JsonDeserializer<RealmList<NameValue>> {

    @Override
    public RealmList<NameValue> deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {

        RealmList<NameValue> hashMap = new RealmList<>();
        // Throws if the element is not a JSON object.
        final JsonObject asJsonObject = json.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : asJsonObject.entrySet()) {
            NameValue nameValue = new NameValue();
            nameValue.setKey(entry.getKey());
            // Values are read with getAsString, which throws for a nested object, so member values
            // are expected to be primitives.
            nameValue.setValue(entry.getValue().getAsString());
            hashMap.add(nameValue);
        }
        return hashMap;

    }

}
