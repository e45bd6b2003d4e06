// Part of the local server (LocalServer): the form API. Layouts come from stubs/data/form2/<id>.json,
// addresses from stubs/data/form2/zip_codes.txt; posted answers are checked against the layout's own
// rules (required, and "pattern" / "max_length" on text components).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Form2Api {
    /** Each accepted submission: the form id and its answers by key. */
    public final List<Map<String, List<String>>> submissions = new CopyOnWriteArrayList<>();

    LocalServer.Answer handle(String method, String rest, Map<String, String> query, String body) throws IOException {
        if (rest.equals("address")) return address(query.get("zip_code"));
        Path file = LocalServer.dataFile("form2", rest);
        if (file == null) return LocalServer.Answer.status(404);
        String layout = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        if ("GET".equals(method)) return new LocalServer.Answer(200, layout);
        if (!"POST".equals(method)) return LocalServer.Answer.status(405);
        Map<String, List<String>> answers = new HashMap<>();
        try {
            for (JsonElement value : new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("values")) {
                List<String> values = new ArrayList<>();
                value.getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
                answers.put(value.getAsJsonObject().get("key").getAsString(), values);
            }
        } catch (RuntimeException e) {
            return LocalServer.Answer.status(400);
        }
        JsonObject form = new JsonParser().parse(layout).getAsJsonObject();
        JsonArray errors = new JsonArray();
        for (JsonElement page : form.getAsJsonArray("pages")) {
            for (JsonElement row : page.getAsJsonObject().getAsJsonArray("rows")) {
                for (JsonElement component : row.getAsJsonObject().getAsJsonArray("components")) {
                    check(component.getAsJsonObject(), answers, errors);
                }
            }
        }
        if (errors.size() > 0) {
            JsonObject refused = new JsonObject();
            refused.addProperty("message", "入力内容に誤りがあります");
            refused.add("errors", errors);
            return new LocalServer.Answer(422, refused.toString());
        }
        answers.put("form_id", List.of(rest));
        submissions.add(answers);
        return new LocalServer.Answer(200, accepted(rest, answers, form));
    }

    /** Checks a component, or each part of an address or date, against its rules. */
    private static void check(JsonObject component, Map<String, List<String>> answers, JsonArray errors) {
        String type = component.has("type") ? component.get("type").getAsString() : "";
        if (type.equals("address")) {
            for (String part : new String[] {"zip_code", "prefecture", "city", "address1", "address2", "address3"}) {
                if (component.has(part)) check(component.getAsJsonObject(part), answers, errors);
            }
            return;
        }
        if (type.equals("date")) {
            for (JsonElement field : component.getAsJsonArray("fields")) check(field.getAsJsonObject(), answers, errors);
            return;
        }
        String key = component.get("key").getAsString();
        List<String> values = answers.getOrDefault(key, List.of());
        String value = values.isEmpty() ? "" : values.get(0);
        String message = null;
        if (component.has("required") && component.get("required").getAsBoolean() && value.isEmpty()) {
            message = "必須項目です";
        } else if (!value.isEmpty() && component.has("pattern") && !value.matches(component.get("pattern").getAsString())) {
            message = "形式が正しくありません";
        } else if (component.has("max_length") && value.length() > component.get("max_length").getAsInt()) {
            message = component.get("max_length").getAsInt() + "文字以内で入力してください";
        }
        if (message != null) {
            JsonObject error = new JsonObject();
            error.addProperty("key", key);
            error.addProperty("message", message);
            errors.add(error);
        }
    }

    /** The answer to accepted answers: a registration cookie, auto-complete items, the contact and the next URL. */
    private static String accepted(String formId, Map<String, List<String>> answers, JsonObject form) {
        JsonObject result = new JsonObject();
        result.addProperty("registered", true);
        JsonArray cookies = new JsonArray();
        JsonObject cookie = new JsonObject();
        cookie.addProperty("url", "https://localhost");
        cookie.addProperty("value", "form2_" + formId + "=" + UUID.randomUUID());
        cookies.add(cookie);
        result.add("cookies", cookies);
        JsonObject autoComplete = new JsonObject();
        JsonObject encryption = new JsonObject();
        encryption.addProperty("algorithm", "none");
        autoComplete.add("encryption_settings", encryption);
        JsonArray items = new JsonArray();
        JsonObject attributes = new JsonObject();
        answers.forEach((key, values) -> {
            JsonObject item = new JsonObject();
            item.addProperty("key", key);
            item.addProperty("value", String.join(",", values));
            items.add(item);
            attributes.addProperty(key, String.join(",", values));
        });
        autoComplete.add("items", items);
        result.add("web_form_auto_complete", autoComplete);
        JsonObject salesforce = new JsonObject();
        List<String> email = answers.getOrDefault("email", List.of());
        salesforce.addProperty("subscriber_key", email.isEmpty() ? UUID.randomUUID().toString() : email.get(0));
        salesforce.add("attributes", attributes);
        result.add("salesforce", salesforce);
        result.addProperty("next_screen_url", form.has("next_screen_url") ? form.get("next_screen_url").getAsString() : "");
        return result.toString();
    }

    /** The address of a zip code ("zip<TAB>prefecture id<TAB>city<TAB>address1" lines). */
    private static LocalServer.Answer address(String zipCode) throws IOException {
        if (zipCode == null) return LocalServer.Answer.status(400);
        for (String line : Files.readAllLines(LocalServer.DATA.resolve("form2").resolve("zip_codes.txt"))) {
            String[] parts = line.split("\t", -1);
            if (parts.length >= 4 && parts[0].equals(zipCode)) {
                JsonObject address = new JsonObject();
                address.addProperty("prefecture", parts[1]);
                address.addProperty("city", parts[2]);
                address.addProperty("address1", parts[3]);
                address.addProperty("address2", "");
                address.addProperty("address3", "");
                return new LocalServer.Answer(200, address.toString());
            }
        }
        return LocalServer.Answer.status(404);
    }
}
