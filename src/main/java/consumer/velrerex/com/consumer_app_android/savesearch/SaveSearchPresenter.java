/*
 * Drives the dialog for saving a search: it checks the entered title against saved searches and
 * suggests a default title that does not clash. The suggestion starts from a fixed base name and
 * appends a number found by counting case-insensitive matches.
 */
package consumer.velrerex.com.consumer_app_android.savesearch;

import java.util.ArrayList;

public class SaveSearchPresenter {
    private final SaveSearchContract.AddSearchView addSaveSearchView;
    private final SaveSearchModel saveSearchModel;
    private String saveSearchTitle;

    public SaveSearchPresenter(SaveSearchContract.AddSearchView addSaveSearchView, SaveSearchModel saveSearchModel) {
        this.addSaveSearchView = addSaveSearchView;
        this.saveSearchModel = saveSearchModel;
    }

    public void setSaveSearchTitle(String title){
        saveSearchTitle = title;
    }


    public void onSave(){
        String title = addSaveSearchView.getSaveSearchTitle();
        if("".equalsIgnoreCase(title)){

        }else if(isTitleAlreadyExist(title)){

        }else{

        }

    }

    public void showSaveDialog(){
        String defaultTitle = generateTitle();
        addSaveSearchView.showDialog(defaultTitle);
    }

    public void showProcessing(){

    }

    public void hideProcessing(){

    }

    public void  showConfirmation(){

    }

    public String generateTitle(){
        saveSearchTitle = "Honda City";
        int improve = getTitleCount(saveSearchTitle,0);
        saveSearchTitle = getNextGeneratedTitle(improve, saveSearchTitle);
        return saveSearchTitle;
    }
    public String getNextGeneratedTitle(int improve,String title){
        if(improve > 0){
            // Example: improve 0 keeps "Honda City"; improve 2 gives "Honda City 3".
            title = title + " "+ (improve+1);
        }
        return title;
    }

    /**
     * On a case-insensitive match it adds one to count and searches again for the base name in
     * saveSearchTitle plus that number. Example: if "Honda City" and "Honda City 1" both exist,
     * the calls check "Honda City 2" next and return 2. Null titles are skipped.
     */
    public int getTitleCount(String title, int count){
       final ArrayList<SaveSearchModel> allSavedSearch = new ArrayList<>();
        for(SaveSearchModel saveSearch :allSavedSearch){
            if(saveSearch.title != null && title.equalsIgnoreCase(saveSearch.title)){
                count +=1;
                return getTitleCount(saveSearchTitle + " "+count,count);
            }
        }
        return count;
    }

    public boolean isTitleAlreadyExist(String title){
        final ArrayList<SaveSearchModel> allSavedSearch = new ArrayList<>();
        for(SaveSearchModel saveSearch :allSavedSearch){
            if(saveSearch.title != null && title.equalsIgnoreCase(saveSearch.title)){
                return true;
            }
        }
        return false;
    }

}
