package bramerex.ru.fitnesskit.user;

public class User {

    public static final User instance = new User();

    private boolean authenticated = false;
    private String name = "";
    private String lastName = "";
    private String gender = "";
    private String email = "";
    private String imageURL = "";
    private String birthDate = "";

    public static User getInstance() {
        return instance;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return (name + " " + lastName).trim();
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void clear() {
        authenticated = false;
        name = "";
        lastName = "";
        gender = "";
        email = "";
        imageURL = "";
        birthDate = "";
    }
}
