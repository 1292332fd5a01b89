package app.ui5;

//~
