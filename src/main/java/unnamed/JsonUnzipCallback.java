package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the project of an extracted template resource zip (EditActivity.UnzipJsonTask). The
 * resources are in the folder named like the zip (without ".zip"), or in the extraction folder
 * itself; the first ".json" file there is the project. Its resource paths are pointed at that
 * folder, a stored re-edit id is cleared (-1: a new project), and the project JSON is handed back
 * in result[0]. An empty folder or one without JSON leaves result[0] empty.
 */
public final class JsonUnzipCallback implements ExtractListener {
    public final Object task;
    public final String folderName;
    public final String[] result;

    public JsonUnzipCallback(Object task, String folderName, String[] result) {
        this.task = task;
        this.folderName = folderName;
        this.result = result;
    }

    @Override
    public void onExtracted(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        File folder = new File(path, this.folderName);
        if (!folder.isDirectory()) {
            folder = new File(path);
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        File jsonFile = null;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".json")) {
                jsonFile = file;
                break;
            }
        }
        if (jsonFile == null) {
            return;
        }
        String json = read(jsonFile);
        if (json == null || json.isEmpty()) {
            return;
        }
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        SlideShowJson project = gson.fromJson(json, SlideShowJson.class);
        if (project == null) {
            return;
        }
        project.setUniqueId(folder.getName());
        if (project.getReEdit_Id() != null && project.getReEdit_Id() != -1) {
            project.setReEdit_Id(-1);
        }
        // Local resources as "file://" URIs, as the photo picker's slides: the editors take a path without a scheme
        // as a name on the server.
        SlideShowJson.manipulateJsonImgResources(project, FileUtils2.toFileUri(folder.getAbsolutePath()) + File.separator, path);
        this.result[0] = gson.toJson(project, SlideShowJson.class);
    }

    private static String read(File file) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
