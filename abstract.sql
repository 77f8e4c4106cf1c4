REM INSERTING into table_export
SET DEFINE OFF;
Insert into "table_export" (CODE_A,ABSTRACT) values (1,'This paper presents a new method for the evaluation of abstracts.');
Insert into "table_export" (CODE_A,ABSTRACT) values (2,'We describe a experiment that could of failed.');
Insert into "table_export" (CODE_A,ABSTRACT) values (12,'The the results show an improvement of 15% over
the baseline, and a idea for future work.');
